package prophagesplant.ceremonypsammites;

/** The renamed PlatformImplementations of the code: its `elnedor` instance adds a suppressed exception. */
public class fogseatcinema_2 {
    public static final fogseatcinema_2 elnedor = new fogseatcinema_2();

    public void elnedor(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
