/*
 * Transforms a string by reading its bytes as one big integer, cutting it into blocks and raising
 * each block to a fixed exponent modulo a fixed modulus set in the static block. decrypt swaps the
 * block widths and uses the other exponent. Each method passes its bytes through a method of the
 * imported class.
 */
package com.mimetec.checkers.board;

import java.math.BigInteger;

public final class Codec {
    private static final BigInteger decryptExponent;
    private static final BigInteger encryptExponent;
    private static final BigInteger modulus;

    // Block-wise modular exponentiation; the result is passed through the game center byte encoder.
    public static String encrypt(String string) {
        BigInteger bigInteger = new BigInteger(string.getBytes());
        BigInteger bigInteger2 = new BigInteger("0");
        // With L as the modulus bit length, this mask keeps the L-1 low bits, so every plain block
        // is below 2^(L-1) and therefore below the modulus; each result then fills a full L-bit
        // slot.
        BigInteger bigInteger3 = new BigInteger("2").pow(-1 + modulus.bitLength()).subtract(new BigInteger("1"));
        int n = 0;
        // The loop runs while the rest exceeds the mask, so a rest equal to the mask, or zero,
        // becomes the final block below. For input just over two plain blocks long, n ends at 2
        // and the output holds three L-bit slots.
        while (bigInteger.compareTo(bigInteger3) == 1) {
            bigInteger2 = bigInteger.and(bigInteger3).modPow(encryptExponent, modulus).shiftLeft(n * modulus.bitLength()).or(bigInteger2);
            bigInteger = bigInteger.shiftRight(-1 + modulus.bitLength());
            ++n;
        }
        BigInteger bigInteger4 = bigInteger.modPow(encryptExponent, modulus).shiftLeft(n * modulus.bitLength()).or(bigInteger2);
        return new String(com.doodlemobile.gamecenter.a.a_2.a(bigInteger4.toByteArray()));
    }

    public static String decrypt(String string) {
        BigInteger bigInteger = new BigInteger(com.doodlemobile.gamecenter.a.a_2.b(string.getBytes()));
        BigInteger bigInteger2 = new BigInteger("0");
        // Decryption reads L-bit slots and writes each result back at L-1 bit spacing, the reverse
        // of encrypt's widths.
        BigInteger bigInteger3 = new BigInteger("2").pow(modulus.bitLength()).subtract(new BigInteger("1"));
        int n = 0;
        while (bigInteger.compareTo(bigInteger3) == 1) {
            bigInteger2 = bigInteger.and(bigInteger3).modPow(decryptExponent, modulus).shiftLeft((-1 + modulus.bitLength()) * n).or(bigInteger2);
            bigInteger = bigInteger.shiftRight(modulus.bitLength());
            ++n;
        }
        BigInteger bigInteger4 = bigInteger.modPow(decryptExponent, modulus).shiftLeft(n * (-1 + modulus.bitLength())).or(bigInteger2);
        // The bytes come from the combined integer's toByteArray and are decoded with the platform
        // default charset, the same one getBytes uses in encrypt.
        String string2 = new String(bigInteger4.toByteArray());
        System.out.println(bigInteger4);
        return string2;
    }

    static {
        encryptExponent = new BigInteger("550857763");
        decryptExponent = new BigInteger("139");
        modulus = new BigInteger("4030117739");
    }
}
