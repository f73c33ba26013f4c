/*
 * Immutable value that holds two size lists and three frame-rate limits, returns them through the
 * parent type's getters, and compares, hashes and prints by value. The constructor sets each field
 * once and keeps the list references it receives, with no null checks and no copying.
 */
package unnamed;

import android.util.Size;

import java.util.List;

final class SupportedSizesConfig extends CameraSizeConfigs.BestSizesAndMaxFpsForConfigs {
  public final List<Size> bestSizes;

  public final List<Size> bestSizesForStreamUseCase;

  public final int maxFpsForBestSizes;

  public final int maxFpsForStreamUseCase;

  public final int maxFpsForAllSizes;

  /**
   * Neither list is checked, so either may be null; equals and hashCode allow for that.
   */
  public SupportedSizesConfig(
          List<Size> bestSizes,
          List<Size> bestSizesForStreamUseCase,
          int maxFpsForBestSizes,
          int maxFpsForStreamUseCase,
          int maxFpsForAllSizes) {
    this.bestSizes = bestSizes;

    this.bestSizesForStreamUseCase = bestSizesForStreamUseCase;

    this.maxFpsForBestSizes = maxFpsForBestSizes;

    this.maxFpsForStreamUseCase = maxFpsForStreamUseCase;

    this.maxFpsForAllSizes = maxFpsForAllSizes;
  }

  @Override
  public List<Size> getBestSizes() {
    return bestSizes;
  }

  @Override
  public List<Size> getBestSizesForStreamUseCase() {
    return bestSizesForStreamUseCase;
  }

  @Override
  public int getMaxFpsForAllSizes() {
    return maxFpsForAllSizes;
  }

  @Override
  public int getMaxFpsForBestSizes() {
    return maxFpsForBestSizes;
  }

  @Override
  public int getMaxFpsForStreamUseCase() {
    return maxFpsForStreamUseCase;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BestSizesAndMaxFpsForConfigs and reads the other side through its getters. Lists
    // compare with List.equals, so the same sizes in a different order are unequal, and a null
    // list equals only a null list; the three ints must match exactly.
    if (o instanceof CameraSizeConfigs.BestSizesAndMaxFpsForConfigs) {
      CameraSizeConfigs.BestSizesAndMaxFpsForConfigs that = (CameraSizeConfigs.BestSizesAndMaxFpsForConfigs) o;
      return ((this.bestSizes == null)
              ? (that.getBestSizes() == null)
              : this.bestSizes.equals(that.getBestSizes()))
          && ((this.bestSizesForStreamUseCase == null)
              ? (that.getBestSizesForStreamUseCase() == null)
              : this.bestSizesForStreamUseCase.equals(that.getBestSizesForStreamUseCase()))
          && this.maxFpsForBestSizes == that.getMaxFpsForBestSizes()
          && this.maxFpsForStreamUseCase == that.getMaxFpsForStreamUseCase()
          && this.maxFpsForAllSizes == that.getMaxFpsForAllSizes();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each field in equals order multiplies by 1000003 and then XORs in the
    // field's hash; a null list adds 0 and each int is XORed in as is. For example, the first step
    // gives 1 * 1000003 = 1000003, which is then XORed with the hash of bestSizes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (bestSizes == null) ? 0 : bestSizes.hashCode();
    h$ *= 1000003;
    h$ ^= (bestSizesForStreamUseCase == null) ? 0 : bestSizesForStreamUseCase.hashCode();
    h$ *= 1000003;
    h$ ^= maxFpsForBestSizes;
    h$ *= 1000003;
    h$ ^= maxFpsForStreamUseCase;
    h$ *= 1000003;
    h$ ^= maxFpsForAllSizes;
    return h$;
  }

  @Override
  public String toString() {
    return "BestSizesAndMaxFpsForConfigs{"
        + "bestSizes="
        + bestSizes
        + ", "
        + "bestSizesForStreamUseCase="
        + bestSizesForStreamUseCase
        + ", "
        + "maxFpsForBestSizes="
        + maxFpsForBestSizes
        + ", "
        + "maxFpsForStreamUseCase="
        + maxFpsForStreamUseCase
        + ", "
        + "maxFpsForAllSizes="
        + maxFpsForAllSizes
        + "}";
  }
}
