/*
 * Paints a vector by composing its content into a separate composition whose nodes live in a
 * VectorComponent, then drawing that component in onDraw. RenderVector sets name and viewport,
 * composeVector creates or reuses the composition, and a disposable effect tears it down. State
 * objects hold viewport size, auto-mirroring and a dirty flag; alpha and color filter are plain
 * fields read at draw time.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

internal class VectorPainterImpl : Painter() {

  /**
   * Any change in the vector tree sets the dirty flag, and because onDraw reads that state, the
   * write triggers another draw.
   */
  private val vectorComponent = VectorComponent().apply {
    setInvalidateCallback {
      isDirty = true
    }
  }
  /**
   * Holds a boxed Size; viewportSize converts to and from the packed Long that intrinsicSize
   * reports.
   */
  private val viewportSizeState: StateHolder = SnapshotStates.mutableStateOf(Size.box(Size.Companion.getZero()), null, 2, null)

  /**
   * When drawn into a virtual surface (e.g., [androidx.compose.ui.graphics.Canvas]),
   * tells the renderer if it should render in RTL mode.
   */
  private val autoMirrorState: StateHolder = SnapshotStates.mutableStateOf(false, null, 2, null)
  /**
   * Created lazily by composeVector and reused until it is disposed.
   */
  private var composition: CompositionHandle? = null
  private var alpha: Float = 1.0f
  private var colorFilter: ColorFilter2? = null
  private val dirtyState: StateHolder = SnapshotStates.mutableStateOf(true, null, 2, null)

  private var isDirty: Boolean
    get() = dirtyState.getValue() as Boolean
    set(value) = dirtyState.setValue(value)

  internal var viewportSize: Long
    get() = (viewportSizeState.getValue() as Size).unbox()
    set(value) {
      viewportSizeState.setValue(Size.box(value))
    }

  override val intrinsicSize: Long
    get() = viewportSize

  /**
   * Returning true tells the caller this painter applies alpha itself when drawing.
   */
  override fun applyAlpha(alpha: Float): Boolean {
    this.alpha = alpha
    return true
  }

  override fun applyColorFilter(colorFilter: ColorFilter2?): Boolean {
    this.colorFilter = colorFilter
    return true
  }

  override fun DrawScope.onDraw() {
    val vector = vectorComponent
    // An applied filter overrides the vector's intrinsic one; with none applied, the intrinsic
    // filter is used.
    val tint = colorFilter ?: vector.getIntrinsicColorFilter()

    if (isAutoMirror && layoutDirection == LayoutDirection.Rtl) {
      // Mirror horizontally around the center, then restore canvas and size
      val center = getCenter()
      val drawContext = getDrawContext()
      val previousSize = drawContext.getSize()
      drawContext.getCanvas().save()
      // Scaling x by -1 about the center maps a point 10 px right of center to 10 px left.
      drawContext.getTransform().scale(-1f, 1f, center)
      vector.draw(this, alpha, tint)
      drawContext.getCanvas().restore()
      // Canvas restore undoes the transform but not the draw size, so the saved size is put back.
      drawContext.setSize(previousSize)
    } else {
      vector.draw(this, alpha, tint)
    }

    // Cleared after drawing so only a later invalidation sets it true again.
    if (isDirty) {
      isDirty = false
    }
  }

  /**
   * Render the ImageVector into this composition. Subsequent redrawing of the image vector
   * will be composed into this composition.
   */
  internal fun RenderVector(
    name: String,
    viewportWidth: Float,
    viewportHeight: Float,
    content: VectorContent,
    parentComposer: GroupComposer,
    changed: Int,
  ) {
    val composer = parentComposer.startRestartGroup(1264894527)
    if (ComposeTracing.isTraceInProgress()) {
      ComposeTracing.traceEventStart(1264894527, changed, -1,
        "androidx.compose.ui.graphics.vector.VectorPainter.RenderVector (VectorPainter.kt:220)")
    }
    // Set before composing because the content lambda reads viewport width and height from
    // vectorComponent.
    vectorComponent.setName(name)
    vectorComponent.setViewportWidth(viewportWidth)
    vectorComponent.setViewportHeight(viewportHeight)
    val composition = composeVector(CompositionContexts.rememberCompositionContext(composer, 0), content)

    // Observe preceding composition changes to clean up the composition when needed
    Effects.disposableEffect(composition, {
      object : DisposeHandle {
        override fun dispose() {
          composition.dispose()
        }
      }
    }, composer, 8)
    if (ComposeTracing.isTraceInProgress()) {
      ComposeTracing.traceEventEnd()
    }
    // A null scope means nothing needs restarting, so no update lambda is registered.
    val scope = composer.endRestartGroup() ?: return
    scope.updateScope { nextComposer: GroupComposer, _: Int ->
      RenderVector(name, viewportWidth, viewportHeight, content, nextComposer, changed or 1)
    }
  }

  private fun composeVector(
    parent: androidx.compose.runtime.a,
    content: VectorContent,
  ): CompositionHandle {
    var target = composition
    // A new composition is made only when none exists or the old one was disposed by the effect in
    // RenderVector.
    if (target == null || target.isDisposed()) {
      target = Compositions.createComposition(VectorApplier(vectorComponent.getRoot()), parent)
    }
    composition = target
    target.setContent(ComposableLambdas.composableLambdaInstance(-1916507005, true, { composer: GroupComposer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.getSkipping()) {
        composer.skipToGroupEnd()
      } else {
        if (ComposeTracing.isTraceInProgress()) {
          ComposeTracing.traceEventStart(-1916507005, changed, -1,
            "androidx.compose.ui.graphics.vector.VectorPainter.composeVector.<anonymous> (VectorPainter.kt:211)")
        }
        content.invoke(
          vectorComponent.getViewportWidth(),
          vectorComponent.getViewportHeight(),
          composer,
          0,
        )
        if (ComposeTracing.isTraceInProgress()) {
          ComposeTracing.traceEventEnd()
        }
      }
    }))
    return target
  }

  /**
   * Specify if this vector should be rendering using RTL layout. This is helpful
   * when rendering this vector as cache for emulating auto mirroring
   */
  internal var isAutoMirror: Boolean
    get() = autoMirrorState.getValue() as Boolean
    set(value) = autoMirrorState.setValue(value)

  /**
   * Takes effect in onDraw only while no filter has been applied through applyColorFilter.
   */
  internal fun setIntrinsicColorFilter(filter: ColorFilter2?) {
    vectorComponent.setIntrinsicColorFilter(filter)
  }

}
