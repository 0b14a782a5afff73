/*
 * Checks Complex against closed-form values, Bessel.calculate against two known values, and
 * Hankel.transform on a sampled Gaussian, which should map to itself, and on a constant.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumericsTest {
 private static void assertComplex(double re, double im, Complex actual, double delta) {
  assertEquals(re, actual.getRe(), delta);
  assertEquals(im, actual.getIm(), delta);
 }

 private static TabulatedFunction tabulate(int count, double right, java.util.function.DoubleUnaryOperator f) {
  TabulatedFunction result = new ListTabulatedFunction();
  for (int i = 0; i < count; i++) {
   // count points evenly from 0 to right inclusive; 101 points over 3 give a step of 0.03.
   double r = right * i / (count - 1);
   result.addPoint(new FunctionPoint(r, new Complex(f.applyAsDouble(r))));
  }
  return result;
 }

 @Test
 public void complexArithmetic() {
  assertComplex(0.44, 0.08, new Complex(1, 2).divide(new Complex(3, 4)), 1e-12);
  // e^(1+iπ) = e·(cos π + i·sin π) = −e.
  assertComplex(-Math.E, 0, new Complex(1, Math.PI).exp(), 1e-12);
  assertComplex(Math.cos(1) * Math.cosh(2), -Math.sin(1) * Math.sinh(2), new Complex(1, 2).cos(), 1e-12);
  assertEquals(3 * Math.PI / 4, new Complex(-1, 1).arg(), 1e-12);
  // |−3+4i| = 5, so the unit value is (−0.6, 0.8).
  assertComplex(-0.6, 0.8, new Complex(-3, 4).normalized(), 1e-12);
  assertEquals(new Complex(), new Complex(0, 0));
 }

 @Test
 public void besselSumsOverTheWholePeriod() {
  assertComplex(1, 0, Bessel.calculate(100, 0, 0), 1e-9);
  // Expected values are J0(0) = 1 and J1(1) ≈ 0.4400505857.
  assertComplex(0.4400505857, 0, Bessel.calculate(100, 1, 1), 1e-9);
 }

 @Test
 public void hankelOfGaussianIsItselfAndOfOneIsPi() {
  TabulatedFunction gauss = tabulate(101, 3, r -> Math.exp(-Math.PI * r * r));
  TabulatedFunction transformed = Hankel.transform(gauss);
  for (int i : new int[] {0, 10, 20, 30}) {
   // The transform keeps the input grid exactly, hence delta 0.
   assertEquals(gauss.getPointX(i), transformed.getPointX(i), 0);
   // At r = 0, 0.3, 0.6 and 0.9 the result must match the Gaussian itself, with no imaginary part.
   assertComplex(gauss.getPointY(i).getRe(), 0, transformed.getPointY(i), 1e-4);
  }
  // For 1 on [0, 1] the value at r = 0 is expected to be π, which equals 2π·∫₀¹ r dr.
  assertComplex(Math.PI, 0, Hankel.transform(tabulate(11, 1, r -> 1)).getPointY(0), 1e-9);
 }
}
