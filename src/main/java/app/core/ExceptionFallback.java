package app.core;

// Turns any failure into a task that completes with null.
public final class ExceptionFallback implements Function {
    public static final Function INSTANCE = new ExceptionFallback();

    @Override
    public final Task apply(Object ineligibilityEvaluationException) {
        // A non-Throwable argument fails this cast with ClassCastException.
        Throwable ineligibilityEvaluationException1 = (Throwable) ineligibilityEvaluationException;
        return Utils.immediateResult(null);
    }
}
