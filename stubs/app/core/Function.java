// Stand-in for Guava's AsyncFunction: maps a value to a Task.
package app.core;

public interface Function {
    Task apply(Object input);
}
