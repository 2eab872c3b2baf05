// Stand-in for Huawei's com.huawei.hmf.tasks.OnSuccessListener (no HMS Core here).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
