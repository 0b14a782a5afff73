/*
 * Builds small tables by hand and checks linear interpolation with NaN beyond the ends, a FileIO
 * write and read round trip, the three TransformOperator methods on chosen points, and that
 * IterativeAlgorithm.run uses only the phases of a given start table. Each expected value is
 * worked out by hand from the inputs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TabulationTest {
 /**
  * Pairs x[i] with y[i], so y needs at least x.length entries.
  */
 private static TabulatedFunction table(double[] x, Complex... y) {
  TabulatedFunction result = new ListTabulatedFunction();
  for (int i = 0; i < x.length; i++) {
   result.addPoint(new FunctionPoint(x[i], y[i]));
  }
  return result;
 }

 private static void assertComplex(Complex expected, Complex actual) {
  assertEquals(expected.getRe(), actual.getRe(), 1e-12);
  assertEquals(expected.getIm(), actual.getIm(), 1e-12);
 }

 @Test
 public void interpolatesLinearlyAndIsNaNOutside() {
  TabulatedFunction f = table(new double[] {0, 1}, new Complex(2), new Complex(4));
  // At 0.25: 2 + 0.25·(4 − 2) = 2.5.
  assertComplex(new Complex(2.5), f.getFunctionValue(0.25));
  // The right end is inside the domain and returns its exact value.
  assertComplex(new Complex(4), f.getFunctionValue(1));
  // Beyond either end both parts are NaN; re is checked on the right and im on the left.
  assertTrue(Double.isNaN(f.getFunctionValue(1.5).getRe()));
  assertTrue(Double.isNaN(f.getFunctionValue(-0.5).getIm()));
 }

 @Test
 public void fileIOReadsBackWhatItWrites() throws Exception {
  // The values cover a negative imaginary part, a purely real value and a tiny 1e−7 part. They are
  // compared with exact equals below, so the file must keep full precision.
  TabulatedFunction f = table(new double[] {0, 0.5, 1}, new Complex(1, -2), new Complex(0.25), new Complex(-3, 1e-7));
  f.setComment("comment line");
  FileIO.write("roundtrip.gr", f);
  TabulatedFunction read = FileIO.read("roundtrip.gr");
  assertEquals("comment line", read.getComment());
  assertEquals(3, read.getPointsCount());
  for (int i = 0; i < 3; i++) {
   assertEquals(f.getPointX(i), read.getPointX(i), 0);
   assertEquals(f.getPointY(i), read.getPointY(i));
  }
 }

 @Test
 public void transformsTakeModulusInsideTheExpectedDomain() {
  double[] x = {0, 0.5, 1, 1.5};
  TabulatedFunction input = table(x, new Complex(0, 2), new Complex(3, 4), new Complex(-1), new Complex(1, 1));
  // expected stops at x = 1, so the input point at x = 1.5 lies outside it.
  TabulatedFunction expected = table(new double[] {0, 0.5, 1}, new Complex(5), new Complex(0, -1), new Complex(2, 0));

  TabulatedFunction simple = TransformOperator.simpleTransform(input, expected);
  // The modulus comes from expected and the phase from the input: |5| in the phase of 2i gives 5i,
  // |−i| in the phase of 3+4i gives 0.6+0.8i, and |2| in the phase of −1 gives −2.
  assertComplex(new Complex(0, 5), simple.getPointY(0));
  assertComplex(new Complex(0.6, 0.8), simple.getPointY(1));
  assertComplex(new Complex(-2), simple.getPointY(2));
  // Outside the expected domain the simple result is zero.
  assertComplex(new Complex(), simple.getPointY(3));

  // |0.5·5 + 0.5·2i| = sqrt(7.25), in the input's phase i
  TabulatedFunction additive = TransformOperator.adaptiveAdditiveTransform(input, expected, 0.5);
  assertComplex(new Complex(0, Math.sqrt(7.25)), additive.getPointY(0));
  // The additive result is also zero at x = 1.5.
  assertComplex(new Complex(), additive.getPointY(3));

  TabulatedFunction regular = TransformOperator.adaptiveRegularizationTransform(input, expected, 0.5, 0.2);
  // 0.5·|5| in the phase i plus 0.4 of 2i
  assertComplex(new Complex(0, 3.3), regular.getPointY(0));
  // Outside the expected domain the input 1+i comes back scaled by 0.9 instead of being zeroed.
  assertComplex(new Complex(0.9, 0.9), regular.getPointY(3));
 }

 @Test
 public void givenApproximationIsNormalizedBeforeTheRun() throws Exception {
  TabulatedFunction source = new ListTabulatedFunction();
  TabulatedFunction varying = new ListTabulatedFunction();
  TabulatedFunction normalized = new ListTabulatedFunction();
  for (int i = 0; i < 11; i++) {
   double r = 0.2 * i;
   source.addPoint(new FunctionPoint(r, new Complex(Math.exp(-Math.PI * r * r))));
   // varying has modulus 1 + i while normalized has modulus 1; both use the phase 0.3·i.
   varying.addPoint(new FunctionPoint(r, Complex.convertFromExp(1 + i, 0.3 * i)));
   normalized.addPoint(new FunctionPoint(r, Complex.convertFromExp(1, 0.3 * i)));
  }
  // Both runs use identical settings, so only the start table differs.
  TabulatedFunction a = IterativeAlgorithm.run(source, varying, AlgorithmType.Simple, 1, 0, 0, false, 0);
  TabulatedFunction b = IterativeAlgorithm.run(source, normalized, AlgorithmType.Simple, 1, 0, 0, false, 0);
  for (int i = 0; i < 11; i++) {
   // Equal results show that the start table's moduli do not reach the result, only its phases.
   assertComplex(b.getPointY(i), a.getPointY(i));
  }
 }
}
