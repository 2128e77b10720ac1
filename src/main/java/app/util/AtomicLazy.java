package app.util;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class AtomicLazy<T> implements Lazy<T>, Serializable {

  public enum State {UN_INITIALIZED, INITIALIZING, COMPLETE}

  public volatile Object value;

  public final AtomicReference<State> state;

  public final Function0<T> initializer;

  public AtomicLazy(Function0<? extends T> init) {
    initializer = (Function0<T>) init;
    // The value starts as the UN_INITIALIZED sentinel, so toString can tell "never computed" apart
    // from a computed null.
    value = State.UN_INITIALIZED;
    state = new AtomicReference<>(State.UN_INITIALIZED);
  }

  @Override
  public T getValue() {
    // If value is complete then return it
    if (state.get() == State.COMPLETE) {
      return (T) value;
    }
    // check if anyone else is computing the value
    boolean areWeWorking = state.compareAndSet(State.UN_INITIALIZED, State.INITIALIZING);
    // This value wasn't being computed so we will compute it
    if (areWeWorking) {
      // Only the thread that won the swap to INITIALIZING runs the initializer. The value is
      // written before COMPLETE is set, so any reader that sees COMPLETE also sees it. If the
      // initializer throws, the state goes back to UN_INITIALIZED, so no caller waits forever
      // and a later call tries again.
      try {
        value = initializer.invoke();
      } catch (Throwable e) {
        state.set(State.UN_INITIALIZED);
        throw e;
      }
      // Set the state to Complete once the value has been computed
      state.set(State.COMPLETE);
    }
    // busy wait on the state so if someone else is computing it
    // we can wait for it to complete before returning
    while (state.get() != State.COMPLETE) ;
    return (T) value;
  }

  @Override
  public boolean isInitialized() {
    return state.get() == State.COMPLETE;
  }

  @Override
  public String toString() {
    // Checks the sentinel first, so toString never starts initialization itself.
    return value != State.UN_INITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
  }
}
