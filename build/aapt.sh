#!/usr/bin/env bash
# Called by Maven in generate-sources. Unpacks the AARs that copy-dependencies put in target/aar/{main,test},
# their classes into target/classes and target/test-classes; then aapt makes the R classes
# (target/generated-sources/r) and target/resources.ap_ from the app's res (first: it wins) and the libraries' res.
set -euo pipefail; shopt -s nullglob
T=target; A=$T/aar; mkdir -p $T/classes $T/test-classes $T/generated-sources/r
unpack() { # $1: folder of .aar files, $2: where their classes go
  for f in "$1"/*.aar; do
    d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$2"; done
  done
}
unpack $A/main $T/classes; unpack $A/test $T/test-classes
args=(-S src/main/res); pkgs=()
for d in $A/main/*/; do
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --custom-package com.dataoke.shoppingguide.app785440 \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F $T/resources.ap_
