// Stand-in for the ad layer's reward callback (the ad layer is not part of this project).
package a.b.c;

public interface MiddleADCallBack {
    void ADreward(boolean isReward);
}
