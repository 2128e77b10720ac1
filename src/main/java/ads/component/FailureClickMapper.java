package ads.component;

public final class FailureClickMapper implements Mapper {
    public static final Mapper instance = new FailureClickMapper();

    // Any failure maps to the same fixed label.
    @Override
    public final Object apply(Object input) {
        // The cast throws on non-Throwable input. Null passes the cast and still gets the label.
        Throwable error = (Throwable) input;
        return "failure_click_attok";
    }
}
