/*
 * Loads the fixed sound set into its owner's SoundPool: slots 0 to 6 get fixed clips and slot 7
 * the beep chosen by index from soundResIds.
 */
package kr.teltevex.unit;

class SoundLoader implements Runnable {

    private final SoundPlayer owner;
    private final int index;

    SoundLoader(SoundPlayer owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            // Each slot stays -1 until its load returns, and playSound skips negative ids; an
            // exception stops loading, leaving later slots at -1.
            owner.soundIds[0] = owner.soundPool.load(owner.context, R.raw.tick3, 1);
            owner.soundIds[1] = owner.soundPool.load(owner.context, R.raw.tick4, 1);
            owner.soundIds[2] = owner.soundPool.load(owner.context, R.raw.chak, 1);
            owner.soundIds[3] = owner.soundPool.load(owner.context, R.raw.capture, 1);
            owner.soundIds[4] = owner.soundPool.load(owner.context, R.raw.focus_ok, 1);
            owner.soundIds[5] = owner.soundPool.load(owner.context, R.raw.focus_ng, 1);
            owner.soundIds[6] = owner.soundPool.load(owner.context, R.raw.reset, 1);
            owner.soundIds[7] = owner.soundPool.load(owner.context, owner.soundResIds[index], 1);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
