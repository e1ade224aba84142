/*
 * Scrambles strings by XOR with a fixed character, either directly or after splicing time-derived
 * digits into the text.
 */
package com.galdetia.util.jce;

import java.util.Random;

public class DyCodeUtil {
	
	/**
	 * 密码加密。
	 * @param op
	 * @return
	 */
	public static String code(String op){//密码加密。
		if(op!=null){

			char[] cc= op.toCharArray(); 
			for(int i=0;i<cc.length;i++){ 
				// XOR with the same character is its own inverse, so running code twice returns
				// the original string.
				cc[i] = (char)(cc[i]^'t'); //异或运算 
			}
			String result = new String(cc);
			return result;
		}
		return null;
	}
	
	public static String defualtDyCode(String op){
		return dyCode(op,3,8);
	}
	
	//动态加密码
	public static String dyCode(String op,int minRandom,int maxRandom){
		// Null returns null and empty returns empty, both without splicing.
		if(op==null||"".equals(op)) return DyCodeUtil.code(op);
		int random = getRandom(minRandom,maxRandom);

		String subRandomStr = getNumRandom(random);
		int length = op.length();
		// Integer division already truncates, so ceil has no effect: length 16 with random 3 gives
		// subLen 5, and the output is '3', a digit, op[0,5), a digit, op[5,10), op[10,16), a
		// digit, then XORed.
		int subLen = (int)Math.ceil(length/random);
		StringBuilder sb = new StringBuilder();
		sb.append(""+random);
		for(int i=0;i<random;i++){
			if(i==(random-1)) break;
			sb.append(subRandomStr.substring(i,i+1));
			sb.append(op.substring(i*subLen,(i+1)*subLen));
		}
		sb.append(op.substring((random-1)*subLen,length)).append(subRandomStr.substring(random-1));
		String result = code(sb.toString());
		return result;
	}

	/**
	 * 取纳秒时间末尾的若干位数字。
	 * @return
	 */
	private static String getNumRandom(int nlength){
		String timeStr = ""+System.nanoTime()+"";//单位：纳秒
		return timeStr.substring((timeStr.length()-nlength));
	}
	
	private static int getRandom(int min,int max){

		Random random = new Random();
		// nextInt yields 0..max; values below min recurse until one lands in [min,max].
		int result = random.nextInt(max+1);
		if(result<min){
			return DyCodeUtil.getRandom(min,max);
		}else{
			return result;
		}
	}
	
	public static void main(String[] args) {
		System.out.println("dn:"+DyCodeUtil.getRandom(3,8));

		String op = new String("0000121112345678");
		System.out.println("原始："+op);
		System.out.println("加密："+code(op));
		System.out.println("--------------------------------------------");
		String createD = DyCodeUtil.dyCode(op,3,8);
		System.out.println("动态加密："+createD);
		System.out.println("--------------------------------------------");
	}
	
}
