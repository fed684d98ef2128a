package app.core;

/** The base of task states. */
public abstract class BaseState {
}
