/*
 * Configures and initializes the Fresco image pipeline with disk caches under GlobalConst.rootDir,
 * progressive JPEG decoding and memory caches sized from the heap limit. It also clears all caches
 * and reports the total size of files under rootDir as readable text. initFresco must run before
 * clearCache, since that method uses Fresco's global pipeline.
 */
package com.ixdaren.mibo.thirdparty.fresco;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.ixdaren.mibo.util.GlobalConst;
import com.ixdaren.mibo.util.Logger;

import java.io.File;
import java.text.DecimalFormat;

public class FrescoHelper {

    private Context context;
    /**
     * The heap limit in bytes; memoryCacheSize is a sixth of it, for example 192 MB of heap gives
     * 32 MB.
     */
    private static final int maxMemory = (int) Runtime.getRuntime().maxMemory();
    public static final int memoryCacheSize = maxMemory / 6;
    private static final int smallMemoryCacheSize = maxMemory / 8;

    public FrescoHelper(Context context) {
        this.context = context;
    }

    public void initFresco() {
        final ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context);

        // Main disk cache: 50 MB normally, shrinking to 10 MB when disk space is low or very low.
        DiskCacheConfig.Builder diskBuilder = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(new File(GlobalConst.rootDir))
                .setBaseDirectoryName("cache") //缓存目录名称
                .setMaxCacheSize(50L * 1024 * 1024) //缓存最大值
                .setMaxCacheSizeOnLowDiskSpace(10L * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(10L * 1024 * 1024);

        // Small images use the same directory name and limits, except 5 MB on very low disk space.
        DiskCacheConfig.Builder smallDiskBuilder = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(new File(GlobalConst.rootDir))
                .setBaseDirectoryName("cache") //缓存目录名称
                .setMaxCacheSize(50L * 1024 * 1024) //缓存最大值
                .setMaxCacheSizeOnLowDiskSpace(10L * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(5L * 1024 * 1024);

        ImagePipelineConfig config = configBuilder.setMainDiskCacheConfig(diskBuilder.build())
                .setDownsampleEnabled(true)
                .setProgressiveJpegConfig(new ProgressiveJpegConfig() {
                    @Override
                    public int getNextScanNumberToDecode(int i) {
                        return i + 2;
                    }

                    @Override
                    public QualityInfo getQualityInfo(int i) {
                        return ImmutableQualityInfo.of(i, i >= 5, false);
                    }
                })
                .setBitmapMemoryCacheParamsSupplier(new Supplier() {
                    @Override
                    public Object get() {
                        return createMemoryParams();
                    }

                    public MemoryCacheParams createMemoryParams() {
                        MemoryCacheParams params = new MemoryCacheParams(
                                (int) (Runtime.getRuntime().maxMemory() / 8),
                                Integer.MAX_VALUE,
                                (int) (Runtime.getRuntime().maxMemory() / 8),
                                Integer.MAX_VALUE,
                                Integer.MAX_VALUE);
                        Logger.log("******图片内存"+params.maxCacheSize+"---"+Runtime.getRuntime().freeMemory());
                        return params;
                    }
                })
                .setEncodedMemoryCacheParamsSupplier(new Supplier() {
                    @Override
                    public Object get() {
                        return createMemoryParams();
                    }

                    public MemoryCacheParams createMemoryParams() {
                        MemoryCacheParams params = new MemoryCacheParams(
                                (int) (Runtime.getRuntime().maxMemory() / 8),
                                Integer.MAX_VALUE,
                                (int) (Runtime.getRuntime().maxMemory() / 8),
                                Integer.MAX_VALUE,
                                Integer.MAX_VALUE);
                        Logger.log("******图片内存"+params.maxCacheSize+"---"+Runtime.getRuntime().freeMemory());
                        return params;
                    }
                })
                .setSmallImageDiskCacheConfig(smallDiskBuilder.build())
                .build();
        Fresco.initialize(context, config);
    }
    /**
     * Empties Fresco's memory and disk caches, then deletes every file under rootDir, not only the
     * cache folder; directories are kept and any exception is printed.
     */
    public void clearCache(){
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
        try {
            deleteFiles(new File(GlobalConst.rootDir));//缓存目录
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sums the sizes of all files under rootDir, recursively, and formats the total.
     */
    public String getCacheSize(){
        return formatSize(computeSize(new File(GlobalConst.rootDir)));
    }
    /**
     * 删除缓存文件
     */
    private void deleteFiles(File file) throws Exception {
        File subFile[] = file.listFiles();
        for (File i : subFile) {
            if (i.isDirectory()) {
                deleteFiles(i);
            } else {
                i.delete();
            }
        }
    }

    /**
     * 计算缓存大小
     */
    private long computeSize(File file) {
        // Any exception during the walk is printed and the sum so far is returned.
        long size = 0;
        try {
            File fileList[] = file.listFiles();
            for (File fileItem : fileList) {
                if (fileItem.isDirectory()) {
                    size += computeSize(fileItem);
                } else {
                    size += fileItem.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Picks the largest unit that keeps the value below 1024 and formats it with two decimals: 0
     * gives "0B", 512 gives "512.00B", 1536 gives 1536/1024 = 1.5, shown as "1.50KB".
     */
    private  String formatSize(long size) {
        String unitStr ="B";
        if(size==0){
            return "0"+unitStr;
        }
        DecimalFormat format=new DecimalFormat("#.00");
        if (size < 1024) {
            return format.format((double)size) + unitStr;
        } else if (size < 1024 * 1024) {
            String sizeKB =format.format((double)(size / 1024D)) + "KB";
            return sizeKB;
        } else if (size < 1024 * 1024 * 1024) {
            return format.format((double)(size / (1024 * 1024D))) + "MB";
        } else {
            return format.format( (double)(size / (1024 * 1024 * 1024D))) + "GB";
        }
    }
}
