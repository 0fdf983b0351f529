/*
 * Releases the unit's two ad views, nulling each so a repeated run skips it, then calls
 * showFormulaViews.
 */
package kr.teltevex.unit;

class AdCleanupTask implements Runnable {

    private final SmartUnit unit;

    AdCleanupTask(SmartUnit unit) {
        this.unit = unit;
    }

    @Override
    public void run() {
        // An IndexOutOfBoundsException here is only printed, so banner cleanup and
        // showFormulaViews still run.
        try {
            if(unit.adView != null) {
                unit.adView.removeAllViews();
                unit.adView.destroy();
                unit.adView = null;
            }
        } catch(IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        if(unit.bannerAdView != null) {
            unit.bannerAdView.destroy();
            unit.bannerAdView = null;
        }
        unit.showFormulaViews();
    }

}
