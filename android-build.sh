#!/usr/bin/env bash
# Called by the pom in generate-sources: unpacks the AARs that Maven copied to target/aar, puts
# their classes on the class paths, makes R and the resource package with aapt, writes the
# Robolectric test config, and builds the native filter library for this host.
set -euo pipefail
A=target/aar
mkdir -p target/classes target/test-classes target/generated-sources/r target/native \
    target/test-classes/com/android/tools
res=() packages=()
for f in "$A"/*.aar; do
    d=${f%.aar}
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
    case $(basename "$d") in androidx.test*) out=target/test-classes ;; *) out=target/classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'
    done
    [ "$out" = target/test-classes ] && continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && packages+=("$p")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -I "$FRAMEWORK_RES" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$extra" \
    -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.belrevik.photoframe
CONF
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    stubs/native/NativeImageProcessor.c -o target/native/libNativeImageProcessor.so
