/*
 * Keyframed animation of DocumentData whose createValue() wraps the inherited keyframes list in a
 * new TextAnimation on every call.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataAnimation extends KeyframedValue<DocumentData, DocumentData> {
   public DocumentDataAnimation(List<AnimationKeyframe<DocumentData>> keyframes) {
      super(keyframes);
   }

   @Override
   public TextAnimation createValue() {
      return new TextAnimation(keyframes);
   }
}
