/*
 * Static wrappers that build or set platform types: a job trigger content URI, a tracing config
 * builder, a delegate-last class loader and a window's display cutout mode. They share no state
 * and need no call order.
 */
package androidx.work.impl.utils

import android.app.job.JobInfo
import android.net.Uri
import android.view.WindowManager
import android.webkit.TracingConfig
import dalvik.system.DelegateLastClassLoader

object NetworkApi24ExternalSyntheticApiModelOutline0 {
  @JvmStatic
  fun createTriggerContentUri(uri: Uri, flags: Int): JobInfo.TriggerContentUri {
    // flags are passed to the platform type unchanged.
    return JobInfo.TriggerContentUri(uri, flags)
  }

  @JvmStatic
  fun createTracingConfigBuilder(): TracingConfig.Builder {
    return TracingConfig.Builder()
  }

  @JvmStatic
  fun reserved1() {
  }

  @JvmStatic
  fun reserved3() {
  }

  @JvmStatic
  fun createDelegateLastClassLoader(classPath: String, loader: ClassLoader): DelegateLastClassLoader {
    // The given loader becomes the new loader's parent.
    return DelegateLastClassLoader(classPath, loader)
  }

  @JvmStatic
  fun reserved2() {
  }

  @JvmStatic
  fun setLayoutInDisplayCutoutMode(wmAttrs: WindowManager.LayoutParams, mode: Int) {
    // Mutates the passed params in place and returns nothing.
    wmAttrs.layoutInDisplayCutoutMode = mode
  }
}
