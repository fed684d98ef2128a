/*
 * Maps any input to an already completed result holding null, through one shared instance.
 */
package app.core;

public final class NullTaskFunction implements AsyncMapper {

    public static final AsyncMapper INSTANCE = new NullTaskFunction();

    @Override
    public final ResultFuture apply(Object obj) {
        return Utils.immediateResult(null);
    }
}
