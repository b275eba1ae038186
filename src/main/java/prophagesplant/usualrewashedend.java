package prophagesplant;

/** The renamed Result of the code: its Failure (`fogseatcinema_2`) holds the exception. */
public final class usualrewashedend {
    private usualrewashedend() {
    }

    public static final class fogseatcinema_2 {
        public final Throwable exception;

        public fogseatcinema_2(Throwable exception) {
            this.exception = exception;
        }
    }
}
