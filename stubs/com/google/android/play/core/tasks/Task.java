// Stand-in for Play Core tasks: a Play services task under Play Core's names; a() adds an
// OnCompleteListener, b() an OnFailureListener, each delivered on the main looper.
package com.google.android.play.core.tasks;

public class Task<T> extends com.google.android.gms.tasks.Task<T> {
    public Task(T result, Exception exception) {
        super(result, exception);
    }

    public Task<T> a(OnCompleteListener<T> listener) {
        addOnCompleteListener(task -> listener.onComplete(this));
        return this;
    }

    public Task<T> b(OnFailureListener listener) {
        addOnFailureListener(listener::onFailure);
        return this;
    }
}
