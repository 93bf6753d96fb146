// Stand-in for lifecycle-runtime-ktx's LifecycleController (internal to that library; a = finish).
package androidx.lifecycle;

import kotlinx.coroutines.Job;

public final class s_2 {
    public s_2(Lifecycle lifecycle, Lifecycle.State minState, Object dispatchQueue, Job parentJob) {
    }

    public void a() {
    }
}
