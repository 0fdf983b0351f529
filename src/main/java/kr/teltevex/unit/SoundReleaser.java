/*
 * Stops the owner's most recent stream, skipped while lastStreamId is still 0, then releases its
 * SoundPool; errors are printed, not thrown.
 */
package kr.teltevex.unit;

class SoundReleaser implements Runnable {

    private final SoundPlayer owner;

    SoundReleaser(SoundPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if(owner.soundPool != null) {
                if(owner.lastStreamId != 0)
                    owner.soundPool.stop(owner.lastStreamId);
                owner.soundPool.release();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
