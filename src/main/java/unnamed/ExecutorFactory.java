/*
 * Builds executors: each createSingleThreadExecutor call wraps a new single-thread executor in
 * WhitelistedEmitterCallbackExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

abstract class ExecutorFactory {

    public ExecutorFactory() {
    }

    public static Executor createSingleThreadExecutor() {
        return new WhitelistedEmitterCallbackExecutor(Executors.newSingleThreadExecutor());
    }

}
