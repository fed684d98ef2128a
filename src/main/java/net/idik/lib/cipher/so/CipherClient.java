/*
 * Static accessor table in which each method hands one fixed token to CipherCore.get and returns
 * the String it yields, so callers fetch a value by method name without seeing the token. The
 * class holds no state and cannot be instantiated, so no setup or call order is needed before use.
 * Methods appear in string sort order, not numeric order, which explains where the numbered
 * families fall.
 */
package net.idik.lib.cipher.so;

public final class CipherClient {
    /**
     * Throws unconditionally so no instance exists. IllegalAccessException is checked, so any
     * direct new must catch or declare it, and a reflective call receives it wrapped in
     * InvocationTargetException.
     */
    public CipherClient() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    /**
     * The token literal is the sole argument to the lookup, so editing it changes which entry
     * comes back while callers keep using the same method name.
     */
    public static final String faceblendshader() {
        return CipherCore.get("09d656b5ee33158691396d7b912ed43c");
    }

    /**
     * Returns the lookup result directly, with no trimming, null check or conversion applied in
     * this class.
     */
    public static final String file() {
        return CipherCore.get("8c7dd922ad47494fc02c388e12c00eac");
    }

    /**
     * filter1 and filter2 form a numbered pair; each has its own token, so the two are looked up
     * independently.
     */
    public static final String filter1() {
        return CipherCore.get("adfd87fb1433d3924a4a345eb29b5ba0");
    }

    public static final String filter2() {
        return CipherCore.get("e407f9c8092cea93a4730b2a6304fc2b");
    }

    public static final String giceasdj() {
        return CipherCore.get("516878cd6d884c057bfa01cf130ce31c");
    }

    /**
     * First of six givead accessors, givead1 through givead6, each with a distinct token and no
     * shared logic beyond the CipherCore.get call.
     */
    public static final String givead1() {
        return CipherCore.get("b1a5d82934a9d5cb46422461b5c5df9f");
    }

    public static final String givead2() {
        return CipherCore.get("19ea011f02b6aa73e1d4b293f80a6013");
    }

    public static final String givead3() {
        return CipherCore.get("533e8d8195bf835c3bb2ab1c0fcc9aa8");
    }

    public static final String givead4() {
        return CipherCore.get("6e5155ffcf0a7e3beea943af88b04c3d");
    }

    public static final String givead5() {
        return CipherCore.get("15b2f9757a8768b27cafd83499c48a3c");
    }

    public static final String givead6() {
        return CipherCore.get("1a6a9d88a8314fd6012b9a22ef9053d2");
    }

    /**
     * First of ten hello accessors, hello1 through hello10, each resolving its own token whenever
     * it is called.
     */
    public static final String hello1() {
        return CipherCore.get("203ad5ffa1d7c650ad681fdff3965cd2");
    }

    /**
     * hello10 sits here rather than after hello9 because the methods are sorted as strings, not by
     * numeric suffix.
     */
    public static final String hello10() {
        return CipherCore.get("75628fce248a7e55e27335a60900ebab");
    }

    public static final String hello2() {
        return CipherCore.get("6e809cbda0732ac4845916a59016f954");
    }

    public static final String hello3() {
        return CipherCore.get("7ce8be0fa3932e840f6a19c2b83e11ae");
    }

    public static final String hello4() {
        return CipherCore.get("a75f2192bae11cb76cdcdada9332bab6");
    }

    public static final String hello5() {
        return CipherCore.get("ebde9cc9540087b9688fdb470fa20f17");
    }

    public static final String hello6() {
        return CipherCore.get("5726012822477f24fe999a1f7223c82a");
    }

    public static final String hello7() {
        return CipherCore.get("2b4c43e3b1102b2e8492eebd97c06c58");
    }

    public static final String hello8() {
        return CipherCore.get("f70109ba33bf1860001f89998581df2a");
    }

    public static final String hello9() {
        return CipherCore.get("1c52d3d0503eca3c4a6db73af6d428f1");
    }

    /**
     * One of five accessors ending in Key (licenseKey, monthlyKey, onetapKey, weeklyKey,
     * yearlyKey), which are scattered through the sorted list rather than grouped.
     */
    public static final String licenseKey() {
        return CipherCore.get("83c92997bf763c3a9771e6de2c448972");
    }

    /**
     * monthlyKey, weeklyKey and yearlyKey share a naming pattern, but each passes a different
     * token.
     */
    public static final String monthlyKey() {
        return CipherCore.get("bbef0a22437d02c7ef1b121714c79a4b");
    }

    /**
     * name1 and name2 are the only name accessors; like the others they take no arguments.
     */
    public static final String name1() {
        return CipherCore.get("836db9ecc83d8397a5d0205eb8344d4c");
    }

    public static final String name2() {
        return CipherCore.get("5a7fcd4f1c785c8ef4931a5a9c698ac0");
    }

    /**
     * onetapKey sits between name2 and value1 because o sorts between n and v.
     */
    public static final String onetapKey() {
        return CipherCore.get("0ca441ef49b3838a441394e6ea5c1eec");
    }

    /**
     * Start of the largest family, value1 through value48, forty-eight accessors in all,
     * interleaved by string order as value1, value10 to value19, value2, value20 and so on.
     */
    public static final String value1() {
        return CipherCore.get("9946687e5fa0dab5993ededddb398d2e");
    }

    public static final String value10() {
        return CipherCore.get("21b3a4b7d7c7bf3336a12549c35e214d");
    }

    public static final String value11() {
        return CipherCore.get("aa62d3c0d5a884bf8a627142641cfeff");
    }

    public static final String value12() {
        return CipherCore.get("cad31200d39518e91cff903378295099");
    }

    public static final String value13() {
        return CipherCore.get("abbe825e07bf08373f015a2cec5d1a9f");
    }

    public static final String value14() {
        return CipherCore.get("3f33fc7abfdfa71c6fbb848b2d6f35ca");
    }

    public static final String value15() {
        return CipherCore.get("7bc2acf844eb8a2aac6bab7b3b2397fa");
    }

    public static final String value16() {
        return CipherCore.get("570579896a33b0e11099d1f298b8ab9d");
    }

    public static final String value17() {
        return CipherCore.get("1d06d89ad18f88e88d40f850613d0936");
    }

    public static final String value18() {
        return CipherCore.get("e6f642d4adcdfaaab7587b00d4709e19");
    }

    public static final String value19() {
        return CipherCore.get("8fae5d1509615cc8b70848b90a27565e");
    }

    /**
     * value2 appears only after value10 through value19 because of the string sort.
     */
    public static final String value2() {
        return CipherCore.get("f066ce9385512ee02afc6e14d627e9f2");
    }

    public static final String value20() {
        return CipherCore.get("9e5b279c9dfccbaa15846722631665c5");
    }

    public static final String value21() {
        return CipherCore.get("bbc1b95622db2daf82483c20d7ef3844");
    }

    public static final String value22() {
        return CipherCore.get("75f9da53faf64f9244c6c24d4c344cf0");
    }

    public static final String value23() {
        return CipherCore.get("7684886a83b360235752c6e4d26233df");
    }

    public static final String value24() {
        return CipherCore.get("abe9b909b56c8b56afcdae72c7327883");
    }

    public static final String value25() {
        return CipherCore.get("a94b65d17125863d931f2397142fd99c");
    }

    public static final String value26() {
        return CipherCore.get("419fdb8a0ae90e9db3c85723fe105f0b");
    }

    public static final String value27() {
        return CipherCore.get("1b96392d2e9f51b470e48aec1668299a");
    }

    public static final String value28() {
        return CipherCore.get("c63cc9b107247d597da6717469e34e9f");
    }

    public static final String value29() {
        return CipherCore.get("db9c99043cdbc18b52b298bf8b9b9ea2");
    }

    /**
     * The same pattern repeats here: value3 comes before value30 to value39, which come before
     * value4.
     */
    public static final String value3() {
        return CipherCore.get("039da699d091de4f1240ae50570abed9");
    }

    public static final String value30() {
        return CipherCore.get("74a92f84369b8bae066aec7d0cc2d910");
    }

    public static final String value31() {
        return CipherCore.get("3d6aa672bed4bd5fe63f827e65c344de");
    }

    public static final String value32() {
        return CipherCore.get("df4b5edf448b6d7eb18d4ec81d84101b");
    }

    public static final String value33() {
        return CipherCore.get("1dea39f812d478a91d972f399bf6c039");
    }

    public static final String value34() {
        return CipherCore.get("f05962cfa8fe08da3683f612c87200f0");
    }

    public static final String value35() {
        return CipherCore.get("d9a0dfa25d738d0c1f9e8c7bae992cbe");
    }

    public static final String value36() {
        return CipherCore.get("71b339a77c3e5ec07caa3fd269708d60");
    }

    public static final String value37() {
        return CipherCore.get("7fe3f0149d1f0355ed4026dc6609e591");
    }

    public static final String value38() {
        return CipherCore.get("d916489bae351cb6a74f72ce422b240c");
    }

    public static final String value39() {
        return CipherCore.get("25a0bd39299e633725883f87f8f823d3");
    }

    /**
     * value4 leads value40 to value48; there is no value49, so the forties stop at nine entries.
     */
    public static final String value4() {
        return CipherCore.get("b600fc6b6ea1955d114861c42934c659");
    }

    public static final String value40() {
        return CipherCore.get("4b5fc46236051b0ef3106532818625ff");
    }

    public static final String value41() {
        return CipherCore.get("eb07d76f6a0be53c062a5357091b3b27");
    }

    public static final String value42() {
        return CipherCore.get("9ec68853b4527f765b63e34edcb6ff3a");
    }

    public static final String value43() {
        return CipherCore.get("52e6e49d7b8d01bc9be39784f769c5ad");
    }

    public static final String value44() {
        return CipherCore.get("48c0a1472121726d2df5526847a492c7");
    }

    public static final String value45() {
        return CipherCore.get("2ad5b92825b76a18206db894763d4f86");
    }

    public static final String value46() {
        return CipherCore.get("d7e3543f658e20d1ebb3cf062940a499");
    }

    public static final String value47() {
        return CipherCore.get("e592f16a425c9d8a0010e71bbd4bd327");
    }

    public static final String value48() {
        return CipherCore.get("ed6bcd419f50f823339510ec82745a09");
    }

    /**
     * No two-digit names follow value5 to value9, so these five sit together at the end of the
     * value family.
     */
    public static final String value5() {
        return CipherCore.get("8afb7aa8a1a0dd7bd77ca8857bcc422d");
    }

    public static final String value6() {
        return CipherCore.get("1c649762b9a449f9844b2326339a592c");
    }

    public static final String value7() {
        return CipherCore.get("448687595549a2f81f93e2327f0d88db");
    }

    public static final String value8() {
        return CipherCore.get("b3e7daf6893727389d1042adc2da2bf0");
    }

    public static final String value9() {
        return CipherCore.get("22f1024b52256ec1ad376c727a47b64a");
    }

    /**
     * weeklyKey and yearlyKey close the class because w and y sort after every earlier name.
     */
    public static final String weeklyKey() {
        return CipherCore.get("e643c47ad5281f01e954819e07a071d6");
    }

    /**
     * As with every accessor, each call performs a fresh CipherCore.get, because nothing is cached
     * here; keeping the returned String avoids repeating that work.
     */
    public static final String yearlyKey() {
        return CipherCore.get("69c3b79d6e05cd9c29a280953089b0dd");
    }
}
