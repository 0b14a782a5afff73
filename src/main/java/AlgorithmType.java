/**
 * Selects which correction IterativeAlgorithm.run applies between the two transforms of each
 * iteration.
 */
public enum AlgorithmType {
  Simple,
  AdaptiveAdditive,
  AdaptiveRegularization
}
