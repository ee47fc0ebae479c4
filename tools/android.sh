#!/bin/bash
# Build step for what Maven can't do for an Android app: jetifies SmartRefreshLayout, unzips every
# AAR's classes onto the class paths (test-only AARs onto the test one), and makes R for the app and
# each AAR with Debian's aapt, plus the resource APK that Robolectric loads.
# Called by the pom in generate-sources with the jetifier's class path as $1.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
java -cp "$1" tools/Jetify.java $t/aar/main/refresh-*.aar
for f in $t/aar/main/refresh-*.aar; do mv "$f.jetified" "$f"; done
rm -rf $t/aar/x $t/generated-sources/r
mkdir -p $t/aar/x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for f in $t/aar/main/*.aar $t/aar/test/*.aar; do
    name=$(basename "$f" .aar); out=$t/classes
    if [[ $f == $t/aar/test/* ]]; then
        [ -e "$t/aar/main/$name.aar" ] && continue
        out=$t/test-classes
    fi
    x=$t/aar/x/$name
    unzip -q -o "$f" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ -d "$x/res" ]; then
        find "$x/res" -path '*/values*/*.xml' -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$x/res")
    fi
    pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I $fw -J $t/generated-sources/r --custom-package com.pritania --rename-manifest-package com.sw.app2 \
    --extra-packages "$extra" -F $t/resources.ap_
echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
