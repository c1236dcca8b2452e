#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars, puts their classes on the
# class paths and runs aapt over the app's and the AARs' resources (R and resources.ap_).
# Arguments: framework-res.apk, the build directory.
set -euo pipefail
framework=$1
target=$2
cd "$(dirname "$0")/.."
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # dir of copied aars, classes dir
    local aar dir
    for aar in "$1"/*/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        fi
        if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
        for jar in "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

args=(-M src/main/AndroidManifest.xml -S src/main/res)
# com.cat.sdk (the ad library in src/main/java) looks its layouts and ids up through its own R.
packages=(com.cat.sdk)
for dir in "$target"/aars/main/*/*/; do
    [ -f "$dir/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -d "$dir/res" ]; then args+=(-S "$dir/res"); fi
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors "${args[@]}" \
    -I "$framework" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The custom permissions' Manifest class is kept in src/main/java; build that copy only.
rm -f "$target/generated-sources/r/com/renlelin/www/qyhmobile/Manifest.java"
