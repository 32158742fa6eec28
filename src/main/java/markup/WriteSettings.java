package markup;

/** Settings a markup node is written with; prepare is called once before the first node. */
public final class WriteSettings {
    public boolean prettyPrint = true;
    public int indentAmount = 1;
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
