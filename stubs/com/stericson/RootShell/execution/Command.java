package com.stericson.RootShell.execution;

/**
 * Stand-in for RootShell's com.stericson.RootShell.execution.Command (library not served): the
 * command lines a shell runs under an id, whose output reaches commandOutput one line at a time.
 * Called members only.
 */
public class Command {
    public final int id;
    public final String[] command;
    public int totalOutputProcessed;

    public Command(int id, String... command) {
        this.id = id;
        this.command = command;
    }

    /** One output line of the command; the base only counts it. */
    public void commandOutput(int id, String line) {
        totalOutputProcessed++;
    }
}
