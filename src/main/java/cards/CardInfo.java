package cards;

/**
 * One dashboard header card: DashboardViewModel builds the device-info and antivirus cards from an
 * icon drawable id, a title and a one-line description, and the dashboard layout binding shows
 * them.
 */
public final class CardInfo {
    public final Object icon;
    public final Object title;
    public final Object info;

    public CardInfo(Integer icon, String title, String info) {
        this.icon = icon;
        this.title = title;
        this.info = info;
    }
}
