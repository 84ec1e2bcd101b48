#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes, and
# compiles the app's resources with theirs, and the app's assets, into target/app.apk and R.java.
set -e
cd "$(dirname "$0")/target"
rm -rf aar r
mkdir -p aar r classes
res=""
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
