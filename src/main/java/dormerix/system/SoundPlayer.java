/*
 * Controls game audio through the mobile media API: one looping MIDI player for music and a table
 * of 15 effect player slots that stopAllSounds clears. playMidi replaces any current music with a
 * new looping player at the static volume. pauseMusic and resumeMusic stop and restart that same
 * player without closing it, while stopMusic closes it. The enabled flag gates only playMidi.
 * Every media call is wrapped so that failures are logged instead of thrown.
 */
package dormerix.system;

import dormerix.core.Logger;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer {
    private static int defaultVolume = 50;
    private boolean mixingSupported = false;
    /**
     * Static, so all instances share it. loadSettings and saveSettings keep it in the
     * Configuration record, and each new music player receives it through VolumeControl, whose
     * level range is 0 to 100.
     */
    public static int volume = defaultVolume;
    private boolean enabled = true;
    private Player midPlayer;
    private Player[] soundPlayers = new Player[15];

    public SoundPlayer() {
        boolean[] flags = {true, true, true, true};
    }

    public final void enable() {
        enabled = true;
    }

    public final void disable() {
        enabled = false;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void playMidi(String s) {
        System.out.println(new StringBuffer().append("SOUND TO LAUNCH: ").append(s).toString());
        // With sound disabled the call returns before touching the current player, so music that
        // is already playing keeps playing.
        if (!enabled) {
            return;
        }
        try {
            System.out.println(new StringBuffer().append("SOUND NAME: ").append(s).toString());
            // The old player is stopped and closed first so that only one music player holds
            // resources.
            if (this.midPlayer != null) {
                this.midPlayer.stop();
                this.midPlayer.close();
                this.midPlayer = null;
            }
            // A missing resource gives a null stream, for which createPlayer throws. The catch
            // only logs, and midPlayer stays null.
            this.midPlayer = Manager.createPlayer(getClass().getResourceAsStream(s), "audio/midi");
            // A count of -1 loops without end. It must be set before start, because a started
            // Player rejects it.
            this.midPlayer.setLoopCount(-1);
            this.midPlayer.start();
            VolumeControl control;
            // On devices without volume control this returns null, and the music plays at its
            // default level.
            if ((control = (VolumeControl) this.midPlayer.getControl("VolumeControl")) != null) {
                control.setLevel(volume);
                Logger.log(16, "Setting sound volume: MUSIC_DEFAULT_VOLUME");
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(2, "Playing mid failed");
            return;
        }
    }

    public final void pauseMusic() {
        try {
            if (this.midPlayer != null) {
                Logger.log(8, "Pausing MID");
                // stop keeps the player and its position, so resumeMusic continues from there.
                // Only stopMusic closes the player.
                this.midPlayer.stop();
            }
            return;
        } catch (Exception e) {
            Logger.log(8, "Exception when pausig music");
            return;
        }
    }

    public final void resumeMusic() {
        try {
            if (this.midPlayer != null) {
                Logger.log(16, "Starting MID");
                this.midPlayer.start();
            }
            return;
        } catch (Exception e) {
            Logger.log(8, "Exception when resumin music");
            return;
        }
    }

    public final void stopMusic() {
        try {
            if (this.midPlayer != null) {
                Logger.log(8, "Stoping MID");
                this.midPlayer.stop();
                this.midPlayer.close();
                this.midPlayer = null;
            }
            return;
        } catch (Exception e) {
            Logger.log(8, "Exception when stoping main menu music");
            return;
        }
    }

    public final void stopAllSounds() {
        stopMusic();
        for (int i = 0; i < 15; i++) {
            // Each slot has its own try, so a failure on one slot still lets the later slots be
            // stopped.
            try {
                if (soundPlayers[i] != null) {
                    Logger.log(8, new StringBuffer().append("Stoping sound: ").append(i).toString());
                    soundPlayers[i].stop();
                    soundPlayers[i].close();
                    soundPlayers[i] = null;
                }
            } catch (Exception e) {
                Logger.log(8, new StringBuffer().append("Exception when stoping sound: ").append(i).toString());
            }
        }
    }

    public final boolean checkMixingSupport() {
        try {
            // If the property is not defined, getProperty gives null and compareTo throws, so the
            // method returns false and mixingSupported stays false. A result of true only means
            // the property was read, even when it says no mixing.
            mixingSupported = System.getProperty("supports.mixing").compareTo("true") == 0;
            if (mixingSupported) {
                Logger.log(16, "Device supports mixing");
            } else {
                Logger.log(16, "Device does not support mixing!!!");
            }
            return true;
        } catch (Exception e) {
            Logger.log(4, "Unable to read supports.mixing - asume it does not");
            e.printStackTrace();
            return false;
        }
    }

    static {
        String[] midFiles = {"/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid", "/skiJump.mid"};
        String[] wavFiles = {"/crowd_1.wav", "/snow_skate_1.wav", "/snow_skate_2.wav", "/beep_start_1.wav", "/beep_start_2.wav"};
    }
}
