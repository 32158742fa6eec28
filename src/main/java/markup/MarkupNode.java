package markup;

import java.io.IOException;

/** A node that writes its opening part (writeHead) and closing part (writeTail) as markup. */
public abstract class MarkupNode {
    public abstract String nodeName();

    public abstract void writeHead(Appendable out, int depth, WriteSettings settings) throws IOException;

    public abstract void writeTail(Appendable out, int depth, WriteSettings settings) throws IOException;
}
