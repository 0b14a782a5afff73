/*
 * Complex value with arithmetic, polar conversion, exponent, cosine, modulus and argument. The
 * arithmetic methods build results from the two stored parts, and equals and hashCode compare
 * those parts exactly.
 */
import java.io.Serializable;

/**
 * Complex number re + i·im. Every operation but normalize() returns a new value.
 */
public class Complex implements Serializable {
 private double re;
 private double im;

 public Complex() {
  this(0, 0);
 }

 public Complex(double re) {
  this(re, 0);
 }

 public Complex(double re, double im) {
  this.re = re;
  this.im = im;
 }

 // r·e^(iφ)
 public static Complex convertFromExp(double r, double phi) {
  return new Complex(r * Math.cos(phi), r * Math.sin(phi));
 }

 public double getRe() {
  return re;
 }

 public double getIm() {
  return im;
 }

 public double abs() {
  // Math.hypot avoids the overflow that squaring large parts would cause.
  return Math.hypot(re, im);
 }

 public double arg() {
  // atan2 gives an angle in (−π, π], so (−1, 1) gives 3π/4.
  return Math.atan2(im, re);
 }

 public Complex plus(Complex c) {
  return new Complex(re + c.re, im + c.im);
 }

 public Complex minus(Complex c) {
  return new Complex(re - c.re, im - c.im);
 }

 public Complex multiply(Complex c) {
  return new Complex(re * c.re - im * c.im, re * c.im + im * c.re);
 }

 public Complex multiply(double d) {
  return new Complex(re * d, im * d);
 }

 public Complex divide(Complex c) {
  // d is |c|²; for (1+2i)/(3+4i), d = 25, re = (3+8)/25 = 0.44 and im = (6−4)/25 = 0.08. A zero
  // divisor makes the parts infinite or NaN.
  double d = c.re * c.re + c.im * c.im;
  return new Complex((re * c.re + im * c.im) / d, (im * c.re - re * c.im) / d);
 }

 public Complex exp() {
  // e^(a+ib) = e^a·e^(ib), so the modulus is e^re and the angle is im.
  return convertFromExp(Math.exp(re), im);
 }

 // cos(a + ib) = cos a·ch b − i·sin a·sh b
 public Complex cos() {
  return new Complex(Math.cos(re) * Math.cosh(im), -Math.sin(re) * Math.sinh(im));
 }

 public Complex normalized() {
  double r = abs();
  // A zero modulus makes both parts NaN (0/0).
  return new Complex(re / r, im / r);
 }

 public void normalize() {
  double r = abs();
  re /= r;
  im /= r;
 }

 public boolean equals(Object o) {
  // Double.compare makes NaN equal to NaN and 0.0 unequal to −0.0.
  return o instanceof Complex && Double.compare(re, ((Complex) o).re) == 0 && Double.compare(im, ((Complex) o).im) == 0;
 }

 public int hashCode() {
  // * binds tighter than ^, so this is hash(re) XOR 31·hash(im); it follows the same bitwise
  // equality as equals.
  return Double.valueOf(re).hashCode() ^ 31 * Double.valueOf(im).hashCode();
 }

 public String toString() {
  // The sign is printed once before the absolute value, so (1, −2) prints "1.0 - 2.0i".
  return re + (im < 0 ? " - " : " + ") + Math.abs(im) + "i";
 }
}
