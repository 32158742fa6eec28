package filters;

/** The filter a kind-22 ResourceHolder is made with. */
public class Filter {
}
