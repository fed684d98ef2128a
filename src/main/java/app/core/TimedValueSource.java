/*
 * Declares a source of timed values that has a duration and a transform.
 */
package app.core;

public interface TimedValueSource {
    TimedValue apply(TimedValue value);

    long getDuration();

    TimedValue getValue();
}
