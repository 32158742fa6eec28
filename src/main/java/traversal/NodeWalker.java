package traversal;

import markup.MarkupNode;

/** Visited for each node of a walk: writeChildren on the way down, writeNode on the way back up. */
public interface NodeWalker {
    void writeNode(MarkupNode node, int depth);

    void writeChildren(MarkupNode node, int depth);
}
