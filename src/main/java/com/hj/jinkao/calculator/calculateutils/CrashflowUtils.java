/*
 * Computes the net present value and the internal rate of return of a series of cash flows, where
 * each CashFlowParmasBean stands for one value repeated as many times as its count. Both public
 * methods expand the beans, in order, into one flat list. getNPV discounts that list directly.
 * getIrr hands the list to CalcIrr, which runs Newton's method from a series of starting guesses
 * and returns the first rate it finds, or NaN.
 */
package com.hj.jinkao.calculator.calculateutils;

import com.hj.jinkao.calculator.bean.CashFlowParmasBean;
import com.hj.jinkao.calculator.utils.MathExtendUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金流的净现值(NPV)与内部报酬率(IRR)计算。
 * IRR 即使 NPV(i)=0 的贴现率 i。
 *
 */
public class CrashflowUtils {
	public static double getNPV(double value,List<CashFlowParmasBean> args){
		double result=0D;
        List<Double> paramDoList=new ArrayList<Double>();
        //进行数据解析
        
        for(int i=0;i<args.size();i++){
        	double cj = args.get(i).getNjValue();
        	double fj = args.get(i).getCfjValue();
        	// A count of 2.5 adds three copies, because the loop runs while x is below the count;
        	// a count of zero or less adds none.
        	for(int x = 0; x<cj; x++){
        	   paramDoList.add(fj);
        	}
        }
        for(int i=0;i< paramDoList.size();i++){
        	//按期数顺序贴现累加,其中,第一项即为初始投资
        	result= MathExtendUtils.add(result, MathExtendUtils.divide(paramDoList.get(i),Math.pow(1+value, i)));
        }
        return result;
	}
	
	public static double getIrr(double guess,List<CashFlowParmasBean> args){
		List<Double> paramDoList=new ArrayList<Double>();
		for(int i=0;i<args.size();i++){
        	double cj = args.get(i).getNjValue();
        	double fj = args.get(i).getCfjValue();
        	for(int x=0; x<cj; x++){
        		paramDoList.add(fj);
        	}
        }
		return new CalcIrr(paramDoList).calc(guess);
	}
	private static class CalcIrr {

        private List<Double> values;
        /**
         * Counts the Newton steps in the current attempt. calc resets it before each starting
         * guess, because the recursion carries it across calls.
         */
        private int _numberOfIterations;
        private int MaxIterations = 200;
        /**
         * A rate counts as converged when the NPV at that rate is within 0.00001 of zero.
         */
        private double Tolerance = 0.00001;

        public CalcIrr(List<Double> values) {
            this.values = values;
        }

        public double calc(double firstGuess) {

            final double[] guesses = new double[]{firstGuess, 0.00000010000000000, 1, 0.50000000000, 2, 0.010000000000, 10, 1.5, 0.75,
                    0.001000000000, 100, 2.5, 0.25, 0.000010000000000, -0.50000000000, -0.10000000000, -0.000001000000000};

            for (int guessIndex = 0; guessIndex < guesses.length; guessIndex++) {
                double guess = guesses[guessIndex];
                _numberOfIterations = 0;
                final double result = calculate(guess);
                // NaN marks a failed attempt, so the next guess is tried; if all seventeen guesses
                // fail, NaN is returned.
                if (!Double.isNaN(result)) {
                    return result;
                }
            }

            return Double.NaN;
        }

        private double calculate(double guess) {
            double calculatedRate = DoNewtonRapshonCalculation(guess);
            // A rate below −1 would make the discount base 1 + r negative, so it is treated as a
            // failure.
            if (calculatedRate < -1) {
                calculatedRate = Double.NaN;
            }
            return calculatedRate;

        }

        /**
         * 牛顿迭代法求根
         */
        private double DoNewtonRapshonCalculation(double guess) {
            if (HasConverged(guess)) {
                return guess;
            }
            _numberOfIterations++;
            final double nextGuess = guess - (SumOfIRRPolynomial(guess) / IRRDerivativeSum(guess));

            // Each call recurses once, and the attempt gives up with NaN when the counter reaches
            // MaxIterations (200).
            return _numberOfIterations < MaxIterations ? DoNewtonRapshonCalculation(nextGuess) : Double.NaN;
        }

        /**
         * "\sum_{i=0}^{n}c_i(1 + x)^{-i}."
         */
        private double SumOfIRRPolynomial(double guess) {
            // At −1, or outside the int range, the sum is reported as 1, which is above Tolerance,
            // so the rate never converges. The derivative is then 0, the step becomes infinite,
            // and the attempt runs on to the iteration limit.
            if (!IsValidIterationBounds(guess)) {
                return 1;
            }
            double k = 0.0;
            for (int i = 0; i < values.size(); i++) {
                k += values.get(i) / Math.pow(guess + 1, i);
            }
            return k;
        }

        private boolean HasConverged(double guess) {
            return Math.abs(SumOfIRRPolynomial(guess)) <= Tolerance;
        }

        /**
         * "-\sum_{i=1}^{n}ic_i(1 + x)^{-i}."
         */
        private double IRRDerivativeSum(double guess) {
            double k = 0.0;
            if (IsValidIterationBounds(guess)) {
                // The loop starts at i = 1 because the first cash flow does not depend on the rate
                // and adds nothing to the derivative.
                for (int i = 1; i < values.size(); i++) {
                    k += (values.get(i) * i) / Math.pow(1 + guess, i);
                }
            }
            return k * -1;
        }

        private static boolean IsValidIterationBounds(double guess) {
            return (guess != -1) && (guess < Integer.MAX_VALUE) && (guess > Integer.MIN_VALUE);
        }

    }
}
