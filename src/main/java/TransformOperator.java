/*
 * Builds a new list-based function point by point from an input function, using a second
 * "expected" function as a guide. All three methods walk the input in order and test whether each
 * x lies inside the expected function's domain. For each such point they read the next expected
 * point, so points pair up by order, not by matching x. They differ only in how the input and
 * expected values are combined.
 */
import java.util.Iterator;

public class TransformOperator {
    public static TabulatedFunction simpleTransform(TabulatedFunction input, TabulatedFunction expected) {
        TabulatedFunction output = new ListTabulatedFunction();
        Iterator<FunctionPoint> expectedIt = expected.iterator();
        // The expected iterator moves on only after an in-domain point, and once it runs out the
        // last expected point keeps being used.
        FunctionPoint nextExp = expectedIt.next();

        for (FunctionPoint point : input) {
            double x = point.getX();
            // Both domain borders are inclusive, so an x equal to either border counts as inside.
            if (x >= expected.getLeftDomainBorder() && x <= expected.getRightDomainBorder()) {
                // keep the input's phase, take the magnitude from the expected function
                output.addPoint(
                        new FunctionPoint(x, point.getY().normalized().multiply(nextExp.getY().abs())));
                if (expectedIt.hasNext()) {
                    nextExp = expectedIt.next();
                }
            } else {
                // Out-of-domain points get a default-constructed Complex and do not use up an
                // expected point.
                output.addPoint(new FunctionPoint(x, new Complex()));
            }
        }
        return output;
    }

    public static TabulatedFunction adaptiveAdditiveTransform(TabulatedFunction input, TabulatedFunction expected, double gamma) {
        TabulatedFunction output = new ListTabulatedFunction();
        Iterator<FunctionPoint> expectedIt = expected.iterator();
        FunctionPoint nextExp = expectedIt.next();

        for (FunctionPoint point : input) {
            double x = point.getX();
            if (x >= expected.getLeftDomainBorder() && x <= expected.getRightDomainBorder()) {
                // magnitude of the weighted sum of expected and input values
                double newY = nextExp.getY().multiply(gamma).plus(point.getY().multiply(1 - gamma)).abs();
                output.addPoint(
                        new FunctionPoint(x, point.getY().normalized().multiply(newY)));
                if (expectedIt.hasNext()) {
                    nextExp = expectedIt.next();
                }
            } else {
                output.addPoint(new FunctionPoint(x, new Complex()));
            }
        }
        return output;
    }

    /**
     * Unlike the other methods, out-of-domain points keep a scaled copy of the input rather than a
     * default value.
     */
    public static TabulatedFunction adaptiveRegularizationTransform(TabulatedFunction input, TabulatedFunction expected, double gamma, double alpha) {
        TabulatedFunction output = new ListTabulatedFunction();
        Iterator<FunctionPoint> expectedIt = expected.iterator();
        FunctionPoint nextExp = expectedIt.next();

        for (FunctionPoint point : input) {
            double x = point.getX();
            if (x >= expected.getLeftDomainBorder() && x <= expected.getRightDomainBorder()) {
                // The input keeps a share of 1-gamma-gamma*alpha; with gamma=0.5 and alpha=0.2 that is
                // 0.4, and 0.9 outside the domain.
                output.addPoint(
                        new FunctionPoint(x, point.getY().normalized().multiply(gamma * nextExp.getY().abs())
                                .plus(point.getY().multiply(1-gamma-gamma*alpha))));
                if (expectedIt.hasNext()) {
                    nextExp = expectedIt.next();
                }
            } else {
                // outside the expected domain only the regularization term is applied
                output.addPoint(new FunctionPoint(x, point.getY().multiply(1 - alpha * gamma)));
            }
        }
        return output;
    }
}
