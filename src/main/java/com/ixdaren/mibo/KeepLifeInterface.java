/*
 * Declares a Binder interface with two calls: one reports a set of device readings, the other
 * returns a status string. The abstract Stub turns incoming transactions into calls on those
 * methods, which a subclass implements. For each transaction code it checks the interface token,
 * reads the arguments from the Parcel in a fixed order, calls the method, and writes the reply.
 * The descriptor string appears three times below, and all three copies must stay identical for
 * the token checks to pass.
 */
package com.ixdaren.mibo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface KeepLifeInterface extends IInterface {
    void reportParams(int heartbeat, long runtime, boolean bleActivation,
                      float batteryVoltage, double longitude, String latitude) throws RemoteException;
    String getStatus() throws RemoteException;

    //Stub是一个实现了IBinder接口的抽象类
    public abstract class Stub extends Binder implements KeepLifeInterface {
        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION. A caller must send the same
         * code for each method, so reordering these values breaks existing callers.
         */
        static final int REPORT_PARAMS = IBinder.FIRST_CALL_TRANSACTION  + 0;
        static final int GET_STATUS = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * attachInterface registers this object under the descriptor, so a same-process
         * queryLocalInterface for that descriptor returns this instance instead of a proxy.
         */
        public Stub() {
            //绑定本接口
            this.attachInterface(this, "com.ixdaren.mibo.KeepLifeInterface");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code){
                case REPORT_PARAMS: {
                    // enforceInterface reads the token the caller wrote first and throws
                    // SecurityException if it does not match this descriptor.
                    data.enforceInterface("com.ixdaren.mibo.KeepLifeInterface");

                    // The arguments must be read in exactly the order and types the caller wrote
                    // them: int, long, int, float, double, then String.
                    int heartbeat = data.readInt();
                    long runtime = data.readLong();
                    // The boolean travels as an int, and any non-zero value is read as true.
                    boolean bleActivation = (0 != data.readInt());
                    float batteryVoltage = data.readFloat();
                    double longitude = data.readDouble();
                    String latitude = data.readString();

                    this.reportParams(heartbeat, runtime, bleActivation,
                            batteryVoltage, longitude, latitude);
                    // The no-exception marker goes before any result, so the caller's
                    // readException succeeds before it reads the returned string.
                    reply.writeNoException();
                    return true;
                }

                case GET_STATUS: {
                    data.enforceInterface("com.ixdaren.mibo.KeepLifeInterface");
                    String result = this.getStatus();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }

                // INTERFACE_TRANSACTION is the standard Binder query for the descriptor, and it is
                // answered without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.ixdaren.mibo.KeepLifeInterface");
                    return true;
                }
                //如果未修改 AIDL 工具生成的代码，则每个接口方法的事务代码都介于 IBinder.FIRST_CALL_TRANSACTION 与 IBinder.LAST_CALL_TRANSACTION 之间
                //（因此不同方法没有相同的 code）
                default:
                    // Unknown codes go to Binder's default handling, which also covers its
                    // built-in system transactions.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
