/*
 * Holds thirty independent double values, each reached only through its own setter and getter
 * pair, and renders them all as one labelled string in toString. No constructor is declared, so
 * the implicit no-argument one leaves every value at 0.0 until its setter runs. The members share
 * no state beyond their own field and need no call order. toString reads every field as it stands
 * when called, so it reports 0.0 for any value never set. Each toString label is a fixed literal,
 * written separately from the field it precedes.
 */
package com.fenmefen.dcaa.data.remote.models;

/**
 * Mutable holder with no validation anywhere: every setter accepts any double, including
 * negatives, NaN and infinities, and every getter returns exactly what was last stored. equals and
 * hashCode are not overridden, so two instances holding identical values still compare unequal and
 * hash by identity.
 */
public class Pages {
    /**
     * First value printed by toString; it stays 0.0 until the matching setter below is called.
     */
    private double httpsMediaawsAlmasryalyoumComNewsVerylarge201603134313330Jpg;

    /**
     * Overwrites the stored value unconditionally, and a second call replaces the first. Nothing
     * records whether the value was ever set, so an explicit 0.0 and an untouched field look the
     * same to every reader.
     */
    public void setHttpsMediaawsAlmasryalyoumComNewsVerylarge201603134313330Jpg(double httpsMediaawsAlmasryalyoumComNewsVerylarge201603134313330Jpg) {
        this.httpsMediaawsAlmasryalyoumComNewsVerylarge201603134313330Jpg = httpsMediaawsAlmasryalyoumComNewsVerylarge201603134313330Jpg;
    }

    /**
     * Returns the stored double as is; before any set it returns 0.0.
     */
    public double getHttpsMediaawsAlmasryalyoumComNewsVerylarge201603134313330Jpg() {
        return httpsMediaawsAlmasryalyoumComNewsVerylarge201603134313330Jpg;
    }

    /**
     * Second entry in toString, and the first one preceded by a comma separator.
     */
    private double httpsImageTienphongVnW1000Uploaded2019Yqjvqxjwp201603141YynpJpg;

    /**
     * The parameter is a primitive double, so an int argument such as 42 widens to 42.0 and is
     * later printed as "42.0".
     */
    public void setHttpsImageTienphongVnW1000Uploaded2019Yqjvqxjwp201603141YynpJpg(double httpsImageTienphongVnW1000Uploaded2019Yqjvqxjwp201603141YynpJpg) {
        this.httpsImageTienphongVnW1000Uploaded2019Yqjvqxjwp201603141YynpJpg = httpsImageTienphongVnW1000Uploaded2019Yqjvqxjwp201603141YynpJpg;
    }

    /**
     * Plain read of the field, with no conversion or side effect.
     */
    public double getHttpsImageTienphongVnW1000Uploaded2019Yqjvqxjwp201603141YynpJpg() {
        return httpsImageTienphongVnW1000Uploaded2019Yqjvqxjwp201603141YynpJpg;
    }

    /**
     * Third entry in toString.
     */
    private double https3BpBlogspotComAa963iSI00W5yU0SdwRiIAAAAAAAKnLUYfjZGBumA3If3tQN96MKUzIZyel6roFqACLcBGAsS16001536984770106Jpg;

    /**
     * A float argument widens to its exact double value, so passing 0.1f stores
     * 0.10000000149011612 rather than 0.1, and toString prints that longer form.
     */
    public void setHttps3BpBlogspotComAa963iSI00W5yU0SdwRiIAAAAAAAKnLUYfjZGBumA3If3tQN96MKUzIZyel6roFqACLcBGAsS16001536984770106Jpg(double https3BpBlogspotComAa963iSI00W5yU0SdwRiIAAAAAAAKnLUYfjZGBumA3If3tQN96MKUzIZyel6roFqACLcBGAsS16001536984770106Jpg) {
        this.https3BpBlogspotComAa963iSI00W5yU0SdwRiIAAAAAAAKnLUYfjZGBumA3If3tQN96MKUzIZyel6roFqACLcBGAsS16001536984770106Jpg = https3BpBlogspotComAa963iSI00W5yU0SdwRiIAAAAAAAKnLUYfjZGBumA3If3tQN96MKUzIZyel6roFqACLcBGAsS16001536984770106Jpg;
    }

    /**
     * Has no side effects, so repeated calls, in any order relative to the other getters, return
     * the same value until a setter runs again.
     */
    public double getHttps3BpBlogspotComAa963iSI00W5yU0SdwRiIAAAAAAAKnLUYfjZGBumA3If3tQN96MKUzIZyel6roFqACLcBGAsS16001536984770106Jpg() {
        return https3BpBlogspotComAa963iSI00W5yU0SdwRiIAAAAAAAKnLUYfjZGBumA3If3tQN96MKUzIZyel6roFqACLcBGAsS16001536984770106Jpg;
    }

    /**
     * Fourth entry in toString. Its name shares a long stem with the field at 135, which differs
     * only by a short suffix. When editing either one, check that the setter, the getter and the
     * toString segment all refer to the same field.
     */
    private double httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02Jpg;

    /**
     * Stores NaN as given. NaN is not equal to itself, so a caller that compares the getter's
     * result with == against the NaN it set gets false, and toString prints "NaN".
     */
    public void setHttpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02Jpg(double httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02Jpg) {
        this.httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02Jpg = httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02Jpg;
    }

    public double getHttpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02Jpg() {
        return httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02Jpg;
    }

    /**
     * Fifth entry in toString.
     */
    private double httpsMedia2RiemurasiaNetAlbumitMmediaR0ZkvV3eh435731862902013Jpg;

    /**
     * A long argument widens to double and can round: 9007199254740993 (2^53 + 1) is stored as
     * 9007199254740992.
     */
    public void setHttpsMedia2RiemurasiaNetAlbumitMmediaR0ZkvV3eh435731862902013Jpg(double httpsMedia2RiemurasiaNetAlbumitMmediaR0ZkvV3eh435731862902013Jpg) {
        this.httpsMedia2RiemurasiaNetAlbumitMmediaR0ZkvV3eh435731862902013Jpg = httpsMedia2RiemurasiaNetAlbumitMmediaR0ZkvV3eh435731862902013Jpg;
    }

    /**
     * Returns a primitive, so the caller receives the number itself; changing the returned
     * variable does not touch the field.
     */
    public double getHttpsMedia2RiemurasiaNetAlbumitMmediaR0ZkvV3eh435731862902013Jpg() {
        return httpsMedia2RiemurasiaNetAlbumitMmediaR0ZkvV3eh435731862902013Jpg;
    }

    /**
     * Sixth entry in toString. Its toString label is a separate literal, so renaming this field
     * alone changes nothing in the printed output.
     */
    private double httpPimgChirpstoryCom1ada303c7105562ff982d27f4ad7be4777b4c16d68747470733a2f2f7062732e7477696d672e636f6d2f6d656469612f43646742685f575641414943644a562e6a70673a6c61726765W1200H630TC;

    /**
     * Infinite values are kept: storing 1.0/0.0 makes toString print "Infinity" for this entry.
     */
    public void setHttpPimgChirpstoryCom1ada303c7105562ff982d27f4ad7be4777b4c16d68747470733a2f2f7062732e7477696d672e636f6d2f6d656469612f43646742685f575641414943644a562e6a70673a6c61726765W1200H630TC(double httpPimgChirpstoryCom1ada303c7105562ff982d27f4ad7be4777b4c16d68747470733a2f2f7062732e7477696d672e636f6d2f6d656469612f43646742685f575641414943644a562e6a70673a6c61726765W1200H630TC) {
        this.httpPimgChirpstoryCom1ada303c7105562ff982d27f4ad7be4777b4c16d68747470733a2f2f7062732e7477696d672e636f6d2f6d656469612f43646742685f575641414943644a562e6a70673a6c61726765W1200H630TC = httpPimgChirpstoryCom1ada303c7105562ff982d27f4ad7be4777b4c16d68747470733a2f2f7062732e7477696d672e636f6d2f6d656469612f43646742685f575641414943644a562e6a70673a6c61726765W1200H630TC;
    }

    public double getHttpPimgChirpstoryCom1ada303c7105562ff982d27f4ad7be4777b4c16d68747470733a2f2f7062732e7477696d672e636f6d2f6d656469612f43646742685f575641414943644a562e6a70673a6c61726765W1200H630TC() {
        return httpPimgChirpstoryCom1ada303c7105562ff982d27f4ad7be4777b4c16d68747470733a2f2f7062732e7477696d672e636f6d2f6d656469612f43646742685f575641414943644a562e6a70673a6c61726765W1200H630TC;
    }

    /**
     * Seventh entry in toString.
     */
    private double httpsWwwStuffCoNzTravelTravelTroubles77842084EgyptairPlaneDamagedByBirdStrike;

    /**
     * Negative zero is preserved: setting -0.0 makes toString print "-0.0", even though -0.0 ==
     * 0.0 is true in a numeric comparison.
     */
    public void setHttpsWwwStuffCoNzTravelTravelTroubles77842084EgyptairPlaneDamagedByBirdStrike(double httpsWwwStuffCoNzTravelTravelTroubles77842084EgyptairPlaneDamagedByBirdStrike) {
        this.httpsWwwStuffCoNzTravelTravelTroubles77842084EgyptairPlaneDamagedByBirdStrike = httpsWwwStuffCoNzTravelTravelTroubles77842084EgyptairPlaneDamagedByBirdStrike;
    }

    /**
     * Returns -0.0 if that was stored. A test written as == 0.0 treats it as zero, whereas
     * Double.compare orders it below 0.0.
     */
    public double getHttpsWwwStuffCoNzTravelTravelTroubles77842084EgyptairPlaneDamagedByBirdStrike() {
        return httpsWwwStuffCoNzTravelTravelTroubles77842084EgyptairPlaneDamagedByBirdStrike;
    }

    /**
     * Eighth entry in toString.
     */
    private double httpsWwwFlightzonaComWpContentUploads201708EgyptAir1280x720Jpg;

    /**
     * Large magnitudes switch toString to scientific notation from 10^7 upward: storing 10000000
     * prints "1.0E7", while 9999999 prints "9999999.0".
     */
    public void setHttpsWwwFlightzonaComWpContentUploads201708EgyptAir1280x720Jpg(double httpsWwwFlightzonaComWpContentUploads201708EgyptAir1280x720Jpg) {
        this.httpsWwwFlightzonaComWpContentUploads201708EgyptAir1280x720Jpg = httpsWwwFlightzonaComWpContentUploads201708EgyptAir1280x720Jpg;
    }

    public double getHttpsWwwFlightzonaComWpContentUploads201708EgyptAir1280x720Jpg() {
        return httpsWwwFlightzonaComWpContentUploads201708EgyptAir1280x720Jpg;
    }

    /**
     * Ninth entry in toString.
     */
    private double httpsWwwAolCoUk20160314HoleEgyptairPlaneBirdStrikeHeathrowAirport;

    /**
     * Small magnitudes also switch below 10^-3: storing 0.001 prints "0.001", but storing 0.0001
     * prints "1.0E-4".
     */
    public void setHttpsWwwAolCoUk20160314HoleEgyptairPlaneBirdStrikeHeathrowAirport(double httpsWwwAolCoUk20160314HoleEgyptairPlaneBirdStrikeHeathrowAirport) {
        this.httpsWwwAolCoUk20160314HoleEgyptairPlaneBirdStrikeHeathrowAirport = httpsWwwAolCoUk20160314HoleEgyptairPlaneBirdStrikeHeathrowAirport;
    }

    public double getHttpsWwwAolCoUk20160314HoleEgyptairPlaneBirdStrikeHeathrowAirport() {
        return httpsWwwAolCoUk20160314HoleEgyptairPlaneBirdStrikeHeathrowAirport;
    }

    /**
     * Tenth entry in toString. Its name shares a long stem with the fields at 125, 265 and 295.
     * The four differ only in the segment before the trailing digits, so each setter, getter and
     * toString segment must be matched to its field by the full name.
     */
    private double httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1151x7681acfc4Png1457920217882Jpg;

    /**
     * Unchecked overwrite, like every other setter here.
     */
    public void setHttpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1151x7681acfc4Png1457920217882Jpg(double httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1151x7681acfc4Png1457920217882Jpg) {
        this.httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1151x7681acfc4Png1457920217882Jpg = httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1151x7681acfc4Png1457920217882Jpg;
    }

    public double getHttpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1151x7681acfc4Png1457920217882Jpg() {
        return httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1151x7681acfc4Png1457920217882Jpg;
    }

    /**
     * Eleventh entry in toString.
     */
    private double httpsPbsTwimgComMediaCdgkmJuW0AALc9oJpg;

    /**
     * Stores the value bit for bit, so the getter returns an equal double. For example, 0.1 + 0.2
     * is stored as 0.30000000000000004 and printed that way.
     */
    public void setHttpsPbsTwimgComMediaCdgkmJuW0AALc9oJpg(double httpsPbsTwimgComMediaCdgkmJuW0AALc9oJpg) {
        this.httpsPbsTwimgComMediaCdgkmJuW0AALc9oJpg = httpsPbsTwimgComMediaCdgkmJuW0AALc9oJpg;
    }

    public double getHttpsPbsTwimgComMediaCdgkmJuW0AALc9oJpg() {
        return httpsPbsTwimgComMediaCdgkmJuW0AALc9oJpg;
    }

    /**
     * Twelfth entry in toString.
     */
    private double httpsWwwDailymailCoUkTravelTravelNewsArticle3490044ShockingPhotosPlaneLeftHugeHoleNoseConeBirdStrikeLandingHeathrowAirportHtml;

    /**
     * Double.MAX_VALUE is stored as given and printed as "1.7976931348623157E308"; no range check
     * or clamp is applied.
     */
    public void setHttpsWwwDailymailCoUkTravelTravelNewsArticle3490044ShockingPhotosPlaneLeftHugeHoleNoseConeBirdStrikeLandingHeathrowAirportHtml(double httpsWwwDailymailCoUkTravelTravelNewsArticle3490044ShockingPhotosPlaneLeftHugeHoleNoseConeBirdStrikeLandingHeathrowAirportHtml) {
        this.httpsWwwDailymailCoUkTravelTravelNewsArticle3490044ShockingPhotosPlaneLeftHugeHoleNoseConeBirdStrikeLandingHeathrowAirportHtml = httpsWwwDailymailCoUkTravelTravelNewsArticle3490044ShockingPhotosPlaneLeftHugeHoleNoseConeBirdStrikeLandingHeathrowAirportHtml;
    }

    public double getHttpsWwwDailymailCoUkTravelTravelNewsArticle3490044ShockingPhotosPlaneLeftHugeHoleNoseConeBirdStrikeLandingHeathrowAirportHtml() {
        return httpsWwwDailymailCoUkTravelTravelNewsArticle3490044ShockingPhotosPlaneLeftHugeHoleNoseConeBirdStrikeLandingHeathrowAirportHtml;
    }

    /**
     * Thirteenth entry in toString; one of the four similarly named fields noted at 95.
     */
    private double httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1420x8001acfc4Png1457920217882Jpg;

    /**
     * Changes only this field: no other value depends on it, and no other value is updated when it
     * is set.
     */
    public void setHttpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1420x8001acfc4Png1457920217882Jpg(double httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1420x8001acfc4Png1457920217882Jpg) {
        this.httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1420x8001acfc4Png1457920217882Jpg = httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1420x8001acfc4Png1457920217882Jpg;
    }

    public double getHttpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1420x8001acfc4Png1457920217882Jpg() {
        return httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1420x8001acfc4Png1457920217882Jpg;
    }

    /**
     * Fourteenth entry in toString; paired by name stem with the field at 35.
     */
    private double httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02MGZOOMJpg;

    /**
     * Its name differs from the setter at 37 only by the suffix. Calling the other one by mistake
     * leaves this value at 0.0 and changes the fourth entry instead.
     */
    public void setHttpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02MGZOOMJpg(double httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02MGZOOMJpg) {
        this.httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02MGZOOMJpg = httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02MGZOOMJpg;
    }

    public double getHttpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02MGZOOMJpg() {
        return httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02MGZOOMJpg;
    }

    /**
     * Fifteenth entry in toString.
     */
    private double httpUsTomonewsComBirdsOnAPlaneBirdStrikeLeavesBloodyMessOnEgyptairFlight2912724;

    /**
     * Accepts Double.MIN_VALUE, the smallest positive double, which toString prints as "4.9E-324".
     */
    public void setHttpUsTomonewsComBirdsOnAPlaneBirdStrikeLeavesBloodyMessOnEgyptairFlight2912724(double httpUsTomonewsComBirdsOnAPlaneBirdStrikeLeavesBloodyMessOnEgyptairFlight2912724) {
        this.httpUsTomonewsComBirdsOnAPlaneBirdStrikeLeavesBloodyMessOnEgyptairFlight2912724 = httpUsTomonewsComBirdsOnAPlaneBirdStrikeLeavesBloodyMessOnEgyptairFlight2912724;
    }

    public double getHttpUsTomonewsComBirdsOnAPlaneBirdStrikeLeavesBloodyMessOnEgyptairFlight2912724() {
        return httpUsTomonewsComBirdsOnAPlaneBirdStrikeLeavesBloodyMessOnEgyptairFlight2912724;
    }

    /**
     * Sixteenth entry in toString.
     */
    private double httpsWwwIndependentCoUkNewsUkHomeNewsBirdHitsPassengerJetLandingAtHeathrowLeavingALargeBloodyDentOnItsNoseA6928781Html;

    /**
     * Setters return void, so calls cannot be chained; each value is set in its own statement.
     */
    public void setHttpsWwwIndependentCoUkNewsUkHomeNewsBirdHitsPassengerJetLandingAtHeathrowLeavingALargeBloodyDentOnItsNoseA6928781Html(double httpsWwwIndependentCoUkNewsUkHomeNewsBirdHitsPassengerJetLandingAtHeathrowLeavingALargeBloodyDentOnItsNoseA6928781Html) {
        this.httpsWwwIndependentCoUkNewsUkHomeNewsBirdHitsPassengerJetLandingAtHeathrowLeavingALargeBloodyDentOnItsNoseA6928781Html = httpsWwwIndependentCoUkNewsUkHomeNewsBirdHitsPassengerJetLandingAtHeathrowLeavingALargeBloodyDentOnItsNoseA6928781Html;
    }

    public double getHttpsWwwIndependentCoUkNewsUkHomeNewsBirdHitsPassengerJetLandingAtHeathrowLeavingALargeBloodyDentOnItsNoseA6928781Html() {
        return httpsWwwIndependentCoUkNewsUkHomeNewsBirdHitsPassengerJetLandingAtHeathrowLeavingALargeBloodyDentOnItsNoseA6928781Html;
    }

    /**
     * Seventeenth entry in toString.
     */
    private double httpsWwwEmirates247ComNewsHoleInPlaneAfterBirdStrike201603141624117;

    /**
     * A negative value such as -2.5 is stored unchanged and printed as "-2.5"; no sign check is
     * made.
     */
    public void setHttpsWwwEmirates247ComNewsHoleInPlaneAfterBirdStrike201603141624117(double httpsWwwEmirates247ComNewsHoleInPlaneAfterBirdStrike201603141624117) {
        this.httpsWwwEmirates247ComNewsHoleInPlaneAfterBirdStrike201603141624117 = httpsWwwEmirates247ComNewsHoleInPlaneAfterBirdStrike201603141624117;
    }

    public double getHttpsWwwEmirates247ComNewsHoleInPlaneAfterBirdStrike201603141624117() {
        return httpsWwwEmirates247ComNewsHoleInPlaneAfterBirdStrike201603141624117;
    }

    /**
     * Eighteenth entry in toString.
     */
    private double httpsNavbharattimesIndiatimesComThumbMsid51397203Width1200Height900Resizemode4PicJpg;

    /**
     * Whole numbers keep a trailing ".0" in toString: storing 1200 prints "1200.0".
     */
    public void setHttpsNavbharattimesIndiatimesComThumbMsid51397203Width1200Height900Resizemode4PicJpg(double httpsNavbharattimesIndiatimesComThumbMsid51397203Width1200Height900Resizemode4PicJpg) {
        this.httpsNavbharattimesIndiatimesComThumbMsid51397203Width1200Height900Resizemode4PicJpg = httpsNavbharattimesIndiatimesComThumbMsid51397203Width1200Height900Resizemode4PicJpg;
    }

    public double getHttpsNavbharattimesIndiatimesComThumbMsid51397203Width1200Height900Resizemode4PicJpg() {
        return httpsNavbharattimesIndiatimesComThumbMsid51397203Width1200Height900Resizemode4PicJpg;
    }

    /**
     * Nineteenth entry in toString.
     */
    private double httpsWwwMetronieuwsNlScaleOxH7rlTxrJeFeUbRiRJPZMjY1A1200x630SmartWwwMetronieuwsNl2Fobjectstore2Ffield2Fimage2Fe31be07995082fe09619d245e96c897e1457943101Jpg;

    /**
     * Setting the value twice, first with 3.0 and then with 4.0, leaves 4.0; earlier values are
     * not kept.
     */
    public void setHttpsWwwMetronieuwsNlScaleOxH7rlTxrJeFeUbRiRJPZMjY1A1200x630SmartWwwMetronieuwsNl2Fobjectstore2Ffield2Fimage2Fe31be07995082fe09619d245e96c897e1457943101Jpg(double httpsWwwMetronieuwsNlScaleOxH7rlTxrJeFeUbRiRJPZMjY1A1200x630SmartWwwMetronieuwsNl2Fobjectstore2Ffield2Fimage2Fe31be07995082fe09619d245e96c897e1457943101Jpg) {
        this.httpsWwwMetronieuwsNlScaleOxH7rlTxrJeFeUbRiRJPZMjY1A1200x630SmartWwwMetronieuwsNl2Fobjectstore2Ffield2Fimage2Fe31be07995082fe09619d245e96c897e1457943101Jpg = httpsWwwMetronieuwsNlScaleOxH7rlTxrJeFeUbRiRJPZMjY1A1200x630SmartWwwMetronieuwsNl2Fobjectstore2Ffield2Fimage2Fe31be07995082fe09619d245e96c897e1457943101Jpg;
    }

    public double getHttpsWwwMetronieuwsNlScaleOxH7rlTxrJeFeUbRiRJPZMjY1A1200x630SmartWwwMetronieuwsNl2Fobjectstore2Ffield2Fimage2Fe31be07995082fe09619d245e96c897e1457943101Jpg() {
        return httpsWwwMetronieuwsNlScaleOxH7rlTxrJeFeUbRiRJPZMjY1A1200x630SmartWwwMetronieuwsNl2Fobjectstore2Ffield2Fimage2Fe31be07995082fe09619d245e96c897e1457943101Jpg;
    }

    /**
     * Twentieth entry in toString.
     */
    private double httpConteudoImguolComBrCEntretenimento8320160314SangueEPenasDoPassaroPodiamSerVistosNaAeronaveAposAAterrissagem1457968461673960x720Jpg;

    /**
     * Precision beyond about 17 significant digits is lost: 0.12345678901234567890 is stored and
     * printed as 0.12345678901234568.
     */
    public void setHttpConteudoImguolComBrCEntretenimento8320160314SangueEPenasDoPassaroPodiamSerVistosNaAeronaveAposAAterrissagem1457968461673960x720Jpg(double httpConteudoImguolComBrCEntretenimento8320160314SangueEPenasDoPassaroPodiamSerVistosNaAeronaveAposAAterrissagem1457968461673960x720Jpg) {
        this.httpConteudoImguolComBrCEntretenimento8320160314SangueEPenasDoPassaroPodiamSerVistosNaAeronaveAposAAterrissagem1457968461673960x720Jpg = httpConteudoImguolComBrCEntretenimento8320160314SangueEPenasDoPassaroPodiamSerVistosNaAeronaveAposAAterrissagem1457968461673960x720Jpg;
    }

    public double getHttpConteudoImguolComBrCEntretenimento8320160314SangueEPenasDoPassaroPodiamSerVistosNaAeronaveAposAAterrissagem1457968461673960x720Jpg() {
        return httpConteudoImguolComBrCEntretenimento8320160314SangueEPenasDoPassaroPodiamSerVistosNaAeronaveAposAAterrissagem1457968461673960x720Jpg;
    }

    /**
     * Twenty-first entry in toString.
     */
    private double httpsWwwQuoraComIsItTrueThatAFlyingBirdCanRuinAFlyingAirplaneHow;

    /**
     * The parameter is primitive, so a null Double argument throws NullPointerException during
     * unboxing at the call site, before this body runs; the field itself can never hold null.
     */
    public void setHttpsWwwQuoraComIsItTrueThatAFlyingBirdCanRuinAFlyingAirplaneHow(double httpsWwwQuoraComIsItTrueThatAFlyingBirdCanRuinAFlyingAirplaneHow) {
        this.httpsWwwQuoraComIsItTrueThatAFlyingBirdCanRuinAFlyingAirplaneHow = httpsWwwQuoraComIsItTrueThatAFlyingBirdCanRuinAFlyingAirplaneHow;
    }

    public double getHttpsWwwQuoraComIsItTrueThatAFlyingBirdCanRuinAFlyingAirplaneHow() {
        return httpsWwwQuoraComIsItTrueThatAFlyingBirdCanRuinAFlyingAirplaneHow;
    }

    /**
     * Twenty-second entry in toString.
     */
    private double httpsStaticStandardCoUkS3fsPublicThumbnailsImage2016031312EgyptAirJpg;

    /**
     * The getter and toString agree: after setting 7.25, the getter returns 7.25 and this entry
     * prints '7.25'.
     */
    public void setHttpsStaticStandardCoUkS3fsPublicThumbnailsImage2016031312EgyptAirJpg(double httpsStaticStandardCoUkS3fsPublicThumbnailsImage2016031312EgyptAirJpg) {
        this.httpsStaticStandardCoUkS3fsPublicThumbnailsImage2016031312EgyptAirJpg = httpsStaticStandardCoUkS3fsPublicThumbnailsImage2016031312EgyptAirJpg;
    }

    public double getHttpsStaticStandardCoUkS3fsPublicThumbnailsImage2016031312EgyptAirJpg() {
        return httpsStaticStandardCoUkS3fsPublicThumbnailsImage2016031312EgyptAirJpg;
    }

    /**
     * Twenty-third entry in toString.
     */
    private double httpsCacheEmirates247ComPolopolyFs16241181457929511ImageImageJpg;

    /**
     * Values computed elsewhere are kept without further rounding: 1.0/3 is stored as
     * 0.3333333333333333 and printed with sixteen threes.
     */
    public void setHttpsCacheEmirates247ComPolopolyFs16241181457929511ImageImageJpg(double httpsCacheEmirates247ComPolopolyFs16241181457929511ImageImageJpg) {
        this.httpsCacheEmirates247ComPolopolyFs16241181457929511ImageImageJpg = httpsCacheEmirates247ComPolopolyFs16241181457929511ImageImageJpg;
    }

    public double getHttpsCacheEmirates247ComPolopolyFs16241181457929511ImageImageJpg() {
        return httpsCacheEmirates247ComPolopolyFs16241181457929511ImageImageJpg;
    }

    /**
     * Twenty-fourth entry in toString.
     */
    private double httpsCdnNewsapiComAuImageV10761320799fe01ad5afaf9568f86ceed;

    /**
     * Negative infinity is stored unchanged, and toString prints "-Infinity" for this entry.
     */
    public void setHttpsCdnNewsapiComAuImageV10761320799fe01ad5afaf9568f86ceed(double httpsCdnNewsapiComAuImageV10761320799fe01ad5afaf9568f86ceed) {
        this.httpsCdnNewsapiComAuImageV10761320799fe01ad5afaf9568f86ceed = httpsCdnNewsapiComAuImageV10761320799fe01ad5afaf9568f86ceed;
    }

    public double getHttpsCdnNewsapiComAuImageV10761320799fe01ad5afaf9568f86ceed() {
        return httpsCdnNewsapiComAuImageV10761320799fe01ad5afaf9568f86ceed;
    }

    /**
     * Twenty-fifth entry in toString.
     */
    private double httpsWwwYoutubeComWatchVC26IJSmAVVE;

    /**
     * Setters on different fields are independent, so they can run in any order; only the last
     * call on each field counts.
     */
    public void setHttpsWwwYoutubeComWatchVC26IJSmAVVE(double httpsWwwYoutubeComWatchVC26IJSmAVVE) {
        this.httpsWwwYoutubeComWatchVC26IJSmAVVE = httpsWwwYoutubeComWatchVC26IJSmAVVE;
    }

    public double getHttpsWwwYoutubeComWatchVC26IJSmAVVE() {
        return httpsWwwYoutubeComWatchVC26IJSmAVVE;
    }

    /**
     * Twenty-sixth entry in toString.
     */
    private double httpsWwwStandardCoUkNewsWorldBirdBecomesEmbeddedInPlanesNoseAfterStrikeNearCaracasAirportA3362381Html;

    /**
     * No field is final, so any code holding a reference can change this value after it has been
     * read or printed.
     */
    public void setHttpsWwwStandardCoUkNewsWorldBirdBecomesEmbeddedInPlanesNoseAfterStrikeNearCaracasAirportA3362381Html(double httpsWwwStandardCoUkNewsWorldBirdBecomesEmbeddedInPlanesNoseAfterStrikeNearCaracasAirportA3362381Html) {
        this.httpsWwwStandardCoUkNewsWorldBirdBecomesEmbeddedInPlanesNoseAfterStrikeNearCaracasAirportA3362381Html = httpsWwwStandardCoUkNewsWorldBirdBecomesEmbeddedInPlanesNoseAfterStrikeNearCaracasAirportA3362381Html;
    }

    public double getHttpsWwwStandardCoUkNewsWorldBirdBecomesEmbeddedInPlanesNoseAfterStrikeNearCaracasAirportA3362381Html() {
        return httpsWwwStandardCoUkNewsWorldBirdBecomesEmbeddedInPlanesNoseAfterStrikeNearCaracasAirportA3362381Html;
    }

    /**
     * Twenty-seventh entry in toString; the third of the similarly named group noted at 95. It
     * prints apart from the others in that group, because toString follows declaration order.
     */
    private double httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1464x9761acfc4Png1457920217882Jpg;

    /**
     * A literal such as 2.0E-3 is the same double as 0.002 and prints as "0.002". toString picks
     * the format from the magnitude, not from how the value was written.
     */
    public void setHttpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1464x9761acfc4Png1457920217882Jpg(double httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1464x9761acfc4Png1457920217882Jpg) {
        this.httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1464x9761acfc4Png1457920217882Jpg = httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1464x9761acfc4Png1457920217882Jpg;
    }

    public double getHttpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1464x9761acfc4Png1457920217882Jpg() {
        return httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1464x9761acfc4Png1457920217882Jpg;
    }

    /**
     * Twenty-eighth entry in toString.
     */
    private double httpsWwwTelegraphCoUkNewsAviation12192721BirdStrikeDestroysPassengerJetsNoseHtml;

    /**
     * Long.MAX_VALUE widened to double is stored as 9.223372036854776E18, the nearest double, and
     * printed in that form.
     */
    public void setHttpsWwwTelegraphCoUkNewsAviation12192721BirdStrikeDestroysPassengerJetsNoseHtml(double httpsWwwTelegraphCoUkNewsAviation12192721BirdStrikeDestroysPassengerJetsNoseHtml) {
        this.httpsWwwTelegraphCoUkNewsAviation12192721BirdStrikeDestroysPassengerJetsNoseHtml = httpsWwwTelegraphCoUkNewsAviation12192721BirdStrikeDestroysPassengerJetsNoseHtml;
    }

    public double getHttpsWwwTelegraphCoUkNewsAviation12192721BirdStrikeDestroysPassengerJetsNoseHtml() {
        return httpsWwwTelegraphCoUkNewsAviation12192721BirdStrikeDestroysPassengerJetsNoseHtml;
    }

    /**
     * Twenty-ninth entry in toString.
     */
    private double httpsVistanewsRuUploadsPosts2018061528276306B99ef6c2879a06bce34c16e758283c9fJpg;

    /**
     * Like every setter here, it neither returns nor throws, whatever double it receives.
     */
    public void setHttpsVistanewsRuUploadsPosts2018061528276306B99ef6c2879a06bce34c16e758283c9fJpg(double httpsVistanewsRuUploadsPosts2018061528276306B99ef6c2879a06bce34c16e758283c9fJpg) {
        this.httpsVistanewsRuUploadsPosts2018061528276306B99ef6c2879a06bce34c16e758283c9fJpg = httpsVistanewsRuUploadsPosts2018061528276306B99ef6c2879a06bce34c16e758283c9fJpg;
    }

    public double getHttpsVistanewsRuUploadsPosts2018061528276306B99ef6c2879a06bce34c16e758283c9fJpg() {
        return httpsVistanewsRuUploadsPosts2018061528276306B99ef6c2879a06bce34c16e758283c9fJpg;
    }

    /**
     * Thirtieth and last entry in toString; the last of the similarly named group noted at 95.
     */
    private double httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1240x7001acfc4Png1457920217882Jpg;

    /**
     * The value stored here is printed just before the closing brace of the toString output.
     */
    public void setHttpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1240x7001acfc4Png1457920217882Jpg(double httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1240x7001acfc4Png1457920217882Jpg) {
        this.httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1240x7001acfc4Png1457920217882Jpg = httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1240x7001acfc4Png1457920217882Jpg;
    }

    /**
     * Returns the last stored value; like every getter here, it never throws.
     */
    public double getHttpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1240x7001acfc4Png1457920217882Jpg() {
        return httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1240x7001acfc4Png1457920217882Jpg;
    }

    /**
     * Builds one string by concatenation. It starts with "Pages{", then adds, for each field in
     * declaration order, a literal ending in " = '", the value rendered by Double.toString, and a
     * closing quote. A comma with no following space goes before every entry after the first, and
     * "}" ends the string. With only the first field set to 2.5, the output starts "Pages{", then
     * that label followed by " = '2.5'", and every later entry shows '0.0'.
     */
    @Override
    public String toString() {
        // The labels are hand-written literals, not derived from the fields, so adding or renaming
        // a field means editing this expression too, or the value is left out of the output. The
        // char literals '\'' and '}' are appended as text only because the left operand of each +
        // is already a String; if two chars were added first, their numeric codes would be summed
        // instead.
        return "Pages{" +
                "https://mediaaws.almasryalyoum.com/news/verylarge/2016/03/13/431333_0.jpg = '" + httpsMediaawsAlmasryalyoumComNewsVerylarge201603134313330Jpg + '\'' +
                ",https://image.tienphong.vn/w1000/Uploaded/2019/yqjvqxjwp/2016_03_14/1_yynp.jpg = '" + httpsImageTienphongVnW1000Uploaded2019Yqjvqxjwp201603141YynpJpg + '\'' +
                ",https://3.bp.blogspot.com/-Aa-963iSI00/W5yU0SdwRiI/AAAAAAAKnLU/YfjZGBumA3If3tQN96MKUzIZyel6roFqACLcBGAs/s1600/1536984770106.jpg = '" + https3BpBlogspotComAa963iSI00W5yU0SdwRiIAAAAAAAKnLUYfjZGBumA3If3tQN96MKUzIZyel6roFqACLcBGAsS16001536984770106Jpg + '\'' +
                ",https://images2.corriereobjects.it/methode_image/2016/03/14/Esteri/Foto%20Gallery/SWNS_PLANE_02.jpg = '" + httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02Jpg + '\'' +
                ",https://media2.riemurasia.net/albumit/mmedia/r0/zkv/v3eh/43573/1862902013.jpg = '" + httpsMedia2RiemurasiaNetAlbumitMmediaR0ZkvV3eh435731862902013Jpg + '\'' +
                ",http://pimg.chirpstory.com/1ada303c7105562ff982d27f4ad7be4777b4c16d/68747470733a2f2f7062732e7477696d672e636f6d2f6d656469612f43646742685f575641414943644a562e6a70673a6c61726765?w=1200&h=630&t=c = '" + httpPimgChirpstoryCom1ada303c7105562ff982d27f4ad7be4777b4c16d68747470733a2f2f7062732e7477696d672e636f6d2f6d656469612f43646742685f575641414943644a562e6a70673a6c61726765W1200H630TC + '\'' +
                ",https://www.stuff.co.nz/travel/travel-troubles/77842084/egyptair-plane-damaged-by-bird-strike = '" + httpsWwwStuffCoNzTravelTravelTroubles77842084EgyptairPlaneDamagedByBirdStrike + '\'' +
                ",https://www.flightzona.com/wp-content/uploads/2017/08/EgyptAir-1280x720.jpg = '" + httpsWwwFlightzonaComWpContentUploads201708EgyptAir1280x720Jpg + '\'' +
                ",https://www.aol.co.uk/2016/03/14/hole-egyptair-plane-bird-strike-heathrow-airport/ = '" + httpsWwwAolCoUk20160314HoleEgyptairPlaneBirdStrikeHeathrowAirport + '\'' +
                ",https://resources.stuff.co.nz/content/dam/images/1/a/c/f/1/x/image.related.StuffLandscapeThreeByTwo.1151x768.1acfc4.png/1457920217882.jpg = '" + httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1151x7681acfc4Png1457920217882Jpg + '\'' +
                ",https://pbs.twimg.com/media/CdgkmJuW0AALc9o.jpg = '" + httpsPbsTwimgComMediaCdgkmJuW0AALc9oJpg + '\'' +
                ",https://www.dailymail.co.uk/travel/travel_news/article-3490044/Shocking-photos-plane-left-huge-hole-nose-cone-bird-strike-landing-Heathrow-Airport.html = '" + httpsWwwDailymailCoUkTravelTravelNewsArticle3490044ShockingPhotosPlaneLeftHugeHoleNoseConeBirdStrikeLandingHeathrowAirportHtml + '\'' +
                ",https://resources.stuff.co.nz/content/dam/images/1/a/c/f/1/x/image.related.StuffLandscapeSixteenByNine.1420x800.1acfc4.png/1457920217882.jpg = '" + httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1420x8001acfc4Png1457920217882Jpg + '\'' +
                ",https://images2.corriereobjects.it/methode_image/2016/03/14/Esteri/Foto%20Gallery/SWNS_PLANE_02_MGZOOM.jpg = '" + httpsImages2CorriereobjectsItMethodeImage20160314EsteriFoto20GallerySWNSPLANE02MGZOOMJpg + '\'' +
                ",http://us.tomonews.com/birds-on-a-plane-bird-strike-leaves-bloody-mess-on-egyptair-flight-2912724 = '" + httpUsTomonewsComBirdsOnAPlaneBirdStrikeLeavesBloodyMessOnEgyptairFlight2912724 + '\'' +
                ",https://www.independent.co.uk/news/uk/home-news/bird-hits-passenger-jet-landing-at-heathrow-leaving-a-large-bloody-dent-on-its-nose-a6928781.html = '" + httpsWwwIndependentCoUkNewsUkHomeNewsBirdHitsPassengerJetLandingAtHeathrowLeavingALargeBloodyDentOnItsNoseA6928781Html + '\'' +
                ",https://www.emirates247.com/news/hole-in-plane-after-bird-strike-2016-03-14-1.624117 = '" + httpsWwwEmirates247ComNewsHoleInPlaneAfterBirdStrike201603141624117 + '\'' +
                ",https://navbharattimes.indiatimes.com/thumb/msid-51397203,width-1200,height-900,resizemode-4/pic.jpg = '" + httpsNavbharattimesIndiatimesComThumbMsid51397203Width1200Height900Resizemode4PicJpg + '\'' +
                ",https://www.metronieuws.nl/scale/OxH7rlTxrJeFeUbRiRJPZ_mjY1A=/1200x630/smart/www.metronieuws.nl%2Fobjectstore%2Ffield%2Fimage%2Fe31be07995082fe09619d245e96c897e-1457943101.jpg = '" + httpsWwwMetronieuwsNlScaleOxH7rlTxrJeFeUbRiRJPZMjY1A1200x630SmartWwwMetronieuwsNl2Fobjectstore2Ffield2Fimage2Fe31be07995082fe09619d245e96c897e1457943101Jpg + '\'' +
                ",http://conteudo.imguol.com.br/c/entretenimento/83/2016/03/14/sangue-e-penas-do-passaro-podiam-ser-vistos-na-aeronave-apos-a-aterrissagem-1457968461673_960x720.jpg = '" + httpConteudoImguolComBrCEntretenimento8320160314SangueEPenasDoPassaroPodiamSerVistosNaAeronaveAposAAterrissagem1457968461673960x720Jpg + '\'' +
                ",https://www.quora.com/Is-it-true-that-a-flying-bird-can-ruin-a-flying-airplane-How = '" + httpsWwwQuoraComIsItTrueThatAFlyingBirdCanRuinAFlyingAirplaneHow + '\'' +
                ",https://static.standard.co.uk/s3fs-public/thumbnails/image/2016/03/13/12/EgyptAir.jpg = '" + httpsStaticStandardCoUkS3fsPublicThumbnailsImage2016031312EgyptAirJpg + '\'' +
                ",https://cache.emirates247.com/polopoly_fs/1.624118.1457929511!/image/image.jpg = '" + httpsCacheEmirates247ComPolopolyFs16241181457929511ImageImageJpg + '\'' +
                ",https://cdn.newsapi.com.au/image/v1/0761320799fe01ad5afaf9568f86ceed = '" + httpsCdnNewsapiComAuImageV10761320799fe01ad5afaf9568f86ceed + '\'' +
                ",https://www.youtube.com/watch?v=c26IJSmAVVE = '" + httpsWwwYoutubeComWatchVC26IJSmAVVE + '\'' +
                ",https://www.standard.co.uk/news/world/bird-becomes-embedded-in-planes-nose-after-strike-near-caracas-airport-a3362381.html = '" + httpsWwwStandardCoUkNewsWorldBirdBecomesEmbeddedInPlanesNoseAfterStrikeNearCaracasAirportA3362381Html + '\'' +
                ",https://resources.stuff.co.nz/content/dam/images/1/a/c/f/1/x/image.related.StuffLandscapeThreeByTwo.1464x976.1acfc4.png/1457920217882.jpg = '" + httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeThreeByTwo1464x9761acfc4Png1457920217882Jpg + '\'' +
                ",https://www.telegraph.co.uk/news/aviation/12192721/Bird-strike-destroys-passenger-jets-nose.html = '" + httpsWwwTelegraphCoUkNewsAviation12192721BirdStrikeDestroysPassengerJetsNoseHtml + '\'' +
                ",https://vistanews.ru/uploads/posts/2018-06/1528276306_b99ef6c2879a06bce34c16e758283c9f.jpg = '" + httpsVistanewsRuUploadsPosts2018061528276306B99ef6c2879a06bce34c16e758283c9fJpg + '\'' +
                ",https://resources.stuff.co.nz/content/dam/images/1/a/c/f/1/x/image.related.StuffLandscapeSixteenByNine.1240x700.1acfc4.png/1457920217882.jpg = '" + httpsResourcesStuffCoNzContentDamImages1ACF1XImageRelatedStuffLandscapeSixteenByNine1240x7001acfc4Png1457920217882Jpg + '\'' +
                '}';
    }


}
