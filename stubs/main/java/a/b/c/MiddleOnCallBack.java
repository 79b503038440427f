// Stand-in for the ad layer's exit and settings callback (the ad layer is not part of this project).
package a.b.c;

public interface MiddleOnCallBack {
    void ExitGame(boolean bl);

    void FiveOnSet(String data, boolean status);
}
