// Stand-in for Guava's AsyncFunction under another name: a Function giving a ResultFuture.
package app.core;

public interface AsyncMapper extends Function {
    @Override
    ResultFuture apply(Object input);
}
