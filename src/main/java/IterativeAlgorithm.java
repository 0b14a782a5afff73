/*
 * Repeats steps times: transform an approximation with Hankel.transform, correct it against the
 * source with the TransformOperator method chosen by type, and transform again into f. The first
 * iteration starts from the caller's approximation or from random phases, optionally widening the
 * grid. Later iterations rebuild the approximation from f. The result is a copy of the last f
 * carrying the source comment.
 */
import java.io.IOException;
import java.io.PrintWriter;

public class IterativeAlgorithm {
 public static TabulatedFunction run(TabulatedFunction source,
                                     TabulatedFunction approximation,
                                     AlgorithmType type,
                                     int steps,
                                     double gamma,
                                     double alpha,
                                     boolean output,
                                     float scale)
         throws IOException {
  TabulatedFunction f = new ListTabulatedFunction();
  Complex zero = new Complex();

  // Opening the writer creates or empties "error" on every call, even when output is false.
  PrintWriter out = new PrintWriter("error", "UTF-8");

  int n = source.getPointsCount();
  Complex nc = new Complex(n);

  // Итерационный алгоритм
  for (int i = 0; i < steps; i++) {
    // Only the first iteration uses the caller's approximation; afterwards it is always rebuilt
    // from f.
    if (i == 0) {
    // Начальное условие
     // Нормируем исходную аппроксимацию, если она задана
     if (approximation == null) {
      // Начальное приближение - единичная амплитуда со случайной фазой
      approximation = new ListTabulatedFunction();
      for (int j = 0; j < source.getPointsCount(); j++) {
       approximation.addPoint(new FunctionPoint(source.getPointX(j),
               Complex.convertFromExp(1, Math.random() * Math.PI)));
      }
     } else {
      for (int j = 0; j < approximation.getPointsCount(); j++) {
       approximation.getPointY(j).normalize();
      }
     }

    // Продолжаем аппроксимацию за границы исходных данных
     if (type == AlgorithmType.AdaptiveRegularization) {
      // With 100 points and scale 1.5 this gives 150, so 50 points are appended past the right
      // border at the average old step; a scale of 1 or less adds none.
      int pointsCount = Math.round(approximation.getPointsCount() * scale);
      double step = (approximation.getRightDomainBorder() - approximation.getLeftDomainBorder()) / (approximation.getPointsCount() - 1);
      TabulatedFunction newApproximation = new ListTabulatedFunction();
      for (int j = 0; j < approximation.getPointsCount(); j++) {
       newApproximation.addPoint(approximation.getPoint(j));
      }
      double x = approximation.getRightDomainBorder() + step;
      for (int j = approximation.getPointsCount(); j < pointsCount; j++, x += step) {
       newApproximation.addPoint(new FunctionPoint(x, Complex.convertFromExp(1, Math.random() * Math.PI)));
      }
      approximation = newApproximation;
     }
    } else {
    // Начальное условие, заданное ранее
     approximation = new ListTabulatedFunction();

     for (int j = 0; j < f.getPointsCount(); j++) {
      // A zero value has no phase, so it is replaced by magnitude 1 at phase 0 instead of being
      // normalized.
      if (f.getPointY(j).equals(zero)) {
       approximation.addPoint(new FunctionPoint(f.getPointX(j), Complex.convertFromExp(1, 0)));
      } else {
       approximation.addPoint(new FunctionPoint(f.getPointX(j), f.getPointY(j).normalized()));
      }
     }
    }

    // Вычисление преобразования Ганкеля
    TabulatedFunction hankel = Hankel.transform(approximation);

    TabulatedFunction gr;
    switch (type) {
     case AdaptiveAdditive:
      gr = TransformOperator.adaptiveAdditiveTransform(hankel, source, gamma);
      break;
     case AdaptiveRegularization:
      gr = TransformOperator.adaptiveRegularizationTransform(hankel, source, gamma, alpha);
      break;
     case Simple:
      gr = TransformOperator.simpleTransform(hankel, source);
      break;
     default:
      gr = new ListTabulatedFunction();
      break;
    }

    // Вычисление обратного преобразования Ганкеля
    f = Hankel.transform(gr);

    // The error uses only the first n points of f, n being the source count, even when the grid
    // was widened. For values 1 and 3, the mean is 2 and S is 1.
    if (output) {
     double S = 0;
     Complex curY = new Complex();

     for (int j = 0; j < n; j++) {
      curY = curY.plus(f.getPointY(j));
     }
     curY = curY.divide(nc);

     for (int j = 0; j < n; j++) {
      S += Math.pow(f.getPointY(j).minus(curY).abs(), 2);
     }

     S = Math.sqrt(S / n);
     out.println(S);
    }
  }

  out.close();
  // If steps is 0, f is still empty and an empty function is returned.
  TabulatedFunction result = new ListTabulatedFunction();

  for (int i = 0; i < f.getPointsCount(); i++) {
   result.addPoint(f.getPoint(i));
  }
  result.setComment(source.getComment());
  return result;
 }
}
