package brarora;

/** The apps screen: shows the collected apps again once a load has finished. */
public interface AppsListUpdater {
    void updateList();
}
