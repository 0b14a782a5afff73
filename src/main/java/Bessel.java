public class Bessel {
 /**
  * n is the number of Simpson subintervals over [0, 2π]; with n = 100 the step h is about 0.0628.
  */
 public static Complex calculate(int n, double x, int m) {
  // Вычисление нулевой функции Бесселя методом Симпсона
  // m = 0 для нулевой функции Бесселя
  // Иначе - для m-ой
  double a = 0;
  double b = 2 * Math.PI;
  double h = (b - a) / n; // Шаг дискретизации

  Complex result = new Complex();
  // The body advances tmp twice per pass, so the weights alternate 4 and 2; the last pass adds
  // 4·f(b − h) and 2·f(b).
  for (double tmp = a + h; tmp < b; tmp += h) {
   result = result.plus(getFunctionValue(x, m, tmp).multiply(4.0));
   tmp += h;
   result = result.plus(getFunctionValue(x, m, tmp).multiply(2.0));
  }
  // Поправочный множитель для устранения расходимости
  result = result.plus(getFunctionValue(x, m, a).minus(getFunctionValue(x, m, b))).multiply(h / 3);
  return result;
 }

 /**
  * Integrand i^m/(2π)·exp(i(mφ − x cos φ)); the loop builds i^m by m multiplications, so m = 0
  * leaves 1/(2π).
  */
 private static Complex getFunctionValue(double x, int m, double phi) {
  Complex result = new Complex(1.0 / (2 * Math.PI));
  for (int i = 0; i < m; i++) {
   result = result.multiply(new Complex(0.0, 1.0));
  }
  Complex tmp = new Complex(m * phi);
  tmp = tmp.minus(new Complex(phi).cos().multiply(x));
  tmp = tmp.multiply(new Complex(0.0, 1.0));
  result = result.multiply(tmp.exp());
  return result;
 }
}
