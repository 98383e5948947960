package de.fenbelio.common.math;

/**
 * Draws exponentially distributed numbers by inverse-transform sampling; main prints a batch of
 * them for a given average.
 */
public class CSysExponentialRandom implements ISysRealFunction {


	public double getValue(double rate){
		// Inverse-transform sampling; 1 - random() lies in (0, 1], so the log stays finite.
		return (-(Math.log(1.0-Math.random())/rate));
	}

	/**
	 * The first argument is the average, turned into the rate 1/average, so 4 gives rate 0.25; an
	 * optional second argument replaces the default count of 2000. Exit code 1 means no argument,
	 * 2 an unparsable one.
	 */
	public static void main(String[] args){
		double parameter = 1.0;
		int anzahl = 2000;
		if (args.length < 1){
			System.err.println("CSysExponentialRandom needs 1 numeric parameter (average)");
			System.exit(1);
		}else{
			try{
				parameter = 1.0 / Double.parseDouble(args[0]);
				if (args.length > 1)
					anzahl = Integer.parseInt(args[1]);

			}catch(NumberFormatException e){
				System.err.println("CSysExponentialRandom Parameter could not be converted " + e);
				System.exit(2);
			}

		}


		CSysExponentialRandom csysexp = new CSysExponentialRandom();
		for (int i = 0; i < anzahl; i++)
			System.out.println(csysexp.getValue(parameter));
	}
}
