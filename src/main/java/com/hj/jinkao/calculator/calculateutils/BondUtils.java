/*
 * Prices a coupon bond from an annual yield, or solves the yield from a price, on a BondBean that
 * calc updates and returns. calc first finds the coupon dates around settlement by stepping back
 * from maturity with addMonth, and measures day counts through getDays. When at most one coupon
 * period remains, it uses a closed formula. Otherwise it discounts the remaining coupons and the
 * redemption, and the yield search calls CalculdarYield for the price at each trial per-period
 * yield. Accrued interest is written last through setNpv.
 */
package com.hj.jinkao.calculator.calculateutils;

import com.hj.jinkao.calculator.bean.BondBean;

import java.util.Calendar;
import java.util.Date;

public class BondUtils {
	/**
	 * 债券要求收益率和债券定价的计算
	 * 
	 * @param data
	 *            基础债券数据
	 * @param up
	 *            1 债券要求收益率 2 债券定价
	 * @return BondBean 返回计算后的数据
	 */
	public static BondBean calc(BondBean data, int up) {
		// Months per coupon period, taken from the coupons per year: 2 gives 6 and 4 gives 3,
		// while any count other than 1, 2, 4 or 12 gives 0.
		double hkd = 12;
		switch (data.getCount()) {
		case 1:
			hkd = 12;
			break;
		case 2:
			hkd = 6;
			break;
		case 4:
			hkd = 3;
			break;
		case 12:
			hkd = 1;
			break;
		default:
			hkd = 0;
			break;
		}
		if (data.getStart().compareTo(data.getEnd()) < 0) {
			// 从到期日向前推到结算日(含)之前的付息日
			Date x1 = data.getEnd();
			// Each coupon date is n whole periods back from maturity, taken in one step, so it
			// stays on the maturity's schedule: Aug 31 less 12 months is Aug 31, where two clamped
			// 6-month steps would give Aug 28. The loop ends at or before settlement.
			int n = 0;
			while (x1.compareTo(data.getStart()) > 0) {
				x1 = addMonth(data.getEnd(), -(int) hkd * ++n);
			}
			// 结算日之后的下一个付息日
			Date x2 = x1;
			while (x2.compareTo(data.getStart()) <= 0) {
				x2 = addMonth(data.getEnd(), -(int) hkd * --n);
			}
			if (data.getStart() != data.getEnd()) {
				double A = 0;
				double E = 0;
				double DSSttoNed = 0;
				double Y;
				// E is the days in the current coupon period, A the days accrued since the last
				// coupon and DSSttoNed the days from settlement to maturity, all on the day-count
				// basis from getType. Y is the coupon rate as a percent, so 0.06 becomes 6.
				E = getDays(x1, x2, data.getType());
				A = getDays(x1, data.getStart(), data.getType());
				Y = data.getR() * 100;
				DSSttoNed = getDays(data.getStart(), data.getEnd(), data.getType());
				if (up == 1) {
					if (data.getBondPrice() <= 0)
						return data;
					// More than one coupon period is left, so x5 counts the coupon dates from the
					// last coupon forward up to maturity, which is the number of coupons still to
					// be paid.
					if (addMonth(data.getStart(), (int) hkd).compareTo(data.getEnd()) < 0) {
						int x5 = 0;
						Date x6 = x1;
						while (addMonth(x6, (int) hkd).compareTo(data.getEnd()) <= 0) {
							x5++;
							x6 = addMonth(x6, (int) hkd);
						}
						double y1 = 1;
						double a = 1;
						boolean fd = false;
						// 逐步缩小步长逼近收益率,直到价格相等或达到迭代上限
						for (int i = 1; i <= 8000; i++) {
							double yuan = CalculdarYield(E, data.getPrices(), x5, A, E - A, Y, y1, data.getCount());
							// A target price above the trial price means the trial yield is too
							// high, so y1 steps down. The step shrinks tenfold each time the
							// direction flips, which fd tracks. From y1 = 1 and a = 1, a target
							// below the first trial price steps y1 up by 0.1, not by 1.
							if (data.getBondPrice() > yuan) {
								if (fd)
									a /= 10.0;
								y1 = -a + y1;
								fd = false;
							} else if (data.getBondPrice() >= yuan) {
								data.setBondPrice(yuan);
								break;
							} else {
								if (!fd)
									a /= 10.0;
								y1 = a + y1;
								fd = true;
							}
						}
						// y1 is a per-period yield, so it is annualised by the coupon count: 0.03
						// with two coupons a year is stored as 0.06.
						data.setY(y1 * data.getCount());
					} else {
						// With at most one period left, the yield is solved in closed form from
						// price plus accrued interest against the final coupon plus redemption,
						// then scaled to a year by count times E over the days to maturity.
						data.setY((((data.getR() / data.getCount())
								+ (data.getPrices() / 100.0) - ((data.getR() / data.getCount()) * (A / E)
										+ (data.getBondPrice() / 100.0))) * ((data.getCount() * E) / DSSttoNed))
								/ ((data.getBondPrice() / 100.0) + ((A / E) * (data.getR() / data.getCount()))));
					}
				} else if (up == 2) {

					double x = ((data.getY()) / data.getCount());
					if (addMonth(data.getStart(), (int) hkd).compareTo(data.getEnd()) >= 0) {
						data.setBondPrice((100.0 * ((data.getPrices())
								+ ((Y) / data.getCount())) / (100.0 + (((DSSttoNed) / E) * x) * 100.0) - ((A / E) * Y / data.getCount())));
					} else {
						int x5 = 0;
						Date x6 = x1;
						while (addMonth(x6, (int) hkd).compareTo(data.getEnd()) <= 0) {
							x5++;
							x6 = addMonth(x6, (int) hkd);
						}
						// Redemption is discounted over x5 − 1 whole periods plus the fraction (E
						// − A)/E. Each later coupon adds one more period, and the accrued coupon
						// is subtracted at the end.
						double yuan = (data.getPrices()) / Math.pow((x + 1), (x5 - 1) + ((E - A) / E));
						double fy = 0;
						for (int i = 1; i <= x5; i++) {
							fy += ((Y / data.getCount()) / Math.pow((x + 1), (i - 1) + ((E - A) / E)));
						}
						data.setBondPrice(yuan + fy - Y / data.getCount() * A / E);
					}

				}
				// Accrued interest is one coupon times the elapsed share of the period: with r of
				// 0.06, redemption of 100, two coupons and A/E of 0.5, it is 3 × 0.5 = 1.5.
				data.setNpv(((data.getR() * data.getPrices()) / data.getCount()) * ((double) getDays(x1, data.getStart(), data.getType()) / (double) getDays(x1, x2, data.getType())));
			}
		}
		return data;
	}

	/**
	 * Uses the same price formula as the multi-period pricing branch, but at the trial per-period
	 * yield y1. Here days is E, and EtoA is the days from settlement to the next coupon.
	 */
	private static double CalculdarYield(double days, double prices, int x5, double A, double EtoA, double Y, double y1, int Count) {
		double yuan = prices / Math.pow((y1 + 1), (x5 - 1) + (EtoA / days));
		double fy = 0;
		for (int i = 1; i <= x5; i++) {
			fy += (Y / Count / Math.pow((y1 + 1), (i - 1) + (EtoA / days)));
		}
		yuan += fy;
		yuan -= ((Y / Count) * (double) (days - EtoA) / (double) (days));
		return yuan;
	}

	/**
	 * 日期加减月数
	 * 
	 * @param webClickDate 日期
	 * @param acimonth 加减的月数
	 * @return 计算后的日期
	 */
	public static Date addMonth(Date webClickDate, int acimonth) {
		Calendar caltoday = Calendar.getInstance();
		caltoday.setTimeInMillis(webClickDate.getTime());
		System.out.println(caltoday.get(Calendar.YEAR) + "-" + caltoday.get(Calendar.MONTH) + "-----" + acimonth);
		// Calendar.add clamps the day to the length of the target month, so Jan 31 plus one month
		// lands on the last day of February.
		caltoday.add(Calendar.MONTH, acimonth);
		System.out.println(caltoday.get(Calendar.YEAR));
		return caltoday.getTime();
	}

	public static int getDays(Date dateOne, Date dateTwo, int dayType) {
		return DateCalcUtils.getDays(dateOne, dateTwo, dayType);
	}

}
