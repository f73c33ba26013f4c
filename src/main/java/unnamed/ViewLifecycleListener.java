/*
 * Three callbacks, each given a View: attach, recycle and detach.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleListener {
  void onAttach(View view);

  void onRecycle(View view);

  void onDetach(View view);
}
