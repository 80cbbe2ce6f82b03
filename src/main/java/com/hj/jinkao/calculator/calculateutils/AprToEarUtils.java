package com.hj.jinkao.calculator.calculateutils;

public class AprToEarUtils {
	/**
	 * APR 转 EAR 
	 * @param isDiscreteData 是否按离散复利计算,否则按连续复利计算
	 * @param apr 年利率 6%表示为 0.06
	 * @param n 一年的复利次数
	 * @return EAR
	 */
	public static double aprToEar(boolean isDiscreteData,double apr,double n){
		// For example, apr 0.06 with n 12 gives 1.005^12-1, about 0.0617. Continuous mode replaces
		// this result with e^0.06-1, about 0.0618.
		double ear=(Math.pow(1+apr/n,n)-1);
		if(!isDiscreteData){
			ear=Math.exp(apr)-1;
		}
		return ear;		
		
	}
	/**
	 *EAR 转 APR
	 * 
	 * @param isDiscreteData 是否按离散复利计算,否则按连续复利计算
	 * @param ear 有效年利率
	 * @param n 一年的复利次数
	 * @return APR
	 */
	
	public static double earToApr(boolean isDiscreteData,double ear,double n){
		// This inverts aprToEar, so ear 0.0617 with n 12 returns about 0.06. Continuous mode
		// ignores n and uses ln(1+ear).
		double apr=(Math.pow(1+ear,1/n)-1)*n;
		if(!isDiscreteData){
			apr=Math.log(ear+1);
		}
		return apr;		
		
	}
}
