/**
 * Builds a function on the source's abscissae whose value at each node ρ is a Simpson-weighted sum
 * over the source nodes x of x·f(x)·Bessel.calculate(100, 2π·x·ρ, 0). The sum uses alternating
 * weights 4 and 2 and an end-node correction, then a final factor 2π·h/3 with h = (b − a)/(count −
 * 1). That step assumes evenly spaced nodes. The source comment is copied.
 */
public class Hankel {
 public static TabulatedFunction transform(TabulatedFunction source) {
  TabulatedFunction result = new ListTabulatedFunction();
  result.setComment(source.getComment());

  // Выполняем преобразование Ганкеля

  double a = source.getLeftDomainBorder();
  double b = source.getRightDomainBorder();
  int n = 100; // Количество шагов алгоритма Симпсона

  for (FunctionPoint tmp : source) {
   int i = 1;
   Complex resultFunc = new Complex();

   while (i + 1 < source.getPointsCount()) {
    double x = source.getPointX(i);
    resultFunc = resultFunc.plus(Bessel.calculate(n, 2 * Math.PI * x * tmp.getX(), 0).multiply(source.getFunctionValue(x)).multiply(4 * x));
    i++;
    x = source.getPointX(i);
    resultFunc = resultFunc.plus(Bessel.calculate(n, 2 * Math.PI * x * tmp.getX(), 0).multiply(source.getFunctionValue(x)).multiply(2 * x));
    i++;
   }

   // Поправочный множитель для устранения расходимости
   resultFunc = resultFunc.plus(Bessel.calculate(n, 2 * Math.PI * a * tmp.getX(), 0).multiply(source.getFunctionValue(a)).multiply(a)
           .minus(Bessel.calculate(n, 2 * Math.PI * b * tmp.getX(), 0).multiply(source.getFunctionValue(b)).multiply(b)))
           .multiply(2 * Math.PI * (b - a) / (source.getPointsCount() - 1) / 3);

   result.addPoint(new FunctionPoint(tmp.getX(), resultFunc));
  }
  return result;
 }
}
